package app.data;

import com.utils.antivirustoolkit.data.DataBase;
import com.utils.antivirustoolkit.data.models.AppSectionModel;

import java.util.List;

/**
 * The Room DAO of the sections table. database and db are the same DataBase: DatabaseTask reads
 * database, DashboardFragment reads db. Each write runs a DatabaseTask (kind 0 one row, kind 1 a
 * list) that wraps the EntityInserter (kind 0) in a transaction. The writes are blocking, as Room
 * generates them for a DAO declared in Java: AppRepository calls them from its suspend functions,
 * and the database allows main-thread queries.
 */
public final class AppSectionDao {
    public final Object database;
    public final Object db;
    public final Object inserter;

    public AppSectionDao(DataBase dataBase) {
        this.database = dataBase;
        this.db = dataBase;
        this.inserter = new EntityInserter(this, dataBase, 0);
    }

    public final void insert(AppSectionModel appSectionModel) {
        ((DataBase) this.database).assertNotSuspendingTransaction();
        new DatabaseTask(0, this, appSectionModel).call();
    }

    public final void insertAll(List list) {
        ((DataBase) this.database).assertNotSuspendingTransaction();
        new DatabaseTask(1, this, list).call();
    }
}
