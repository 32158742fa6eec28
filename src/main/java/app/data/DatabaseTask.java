/*
 * Runs one Room operation chosen by kind. Kinds 0 and 1 insert one AppSectionModel or a list of
 * them through an AppSectionDao. Kind 3 and any other value except 2 insert one SensorModel or a
 * list through a ResourceHolder. Kind 2 reads sections from a prepared query. owner supplies the
 * database and inserter, and argument the row, list or query. call() sends write kinds to
 * execute(), which wraps each insert in a transaction, while kind 2 maps cursor rows into models
 * and leaves releasing its query to finalize().
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseTask implements Callable {
    /**
     * Selects the operation in call, execute and finalize; its value fixes which casts of owner
     * and argument are valid.
     */
    public final int kind;
    public final Object argument;
    public final Object owner;

    public DatabaseTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // The insert commits only if it returns normally. setTransactionSuccessful marks
                // success, and the finally block always ends the transaction, so an exception from
                // the inserter rolls the insert back.
                RoomDatabase roomDatabase = (RoomDatabase) ((AppSectionDao) obj2).database;
                roomDatabase.beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((AppSectionDao) obj2).inserter).insert((AppSectionModel) obj);
                    ((RoomDatabase) ((AppSectionDao) obj2).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomDatabase roomDatabase2 = (RoomDatabase) ((AppSectionDao) obj2).database;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((AppSectionDao) obj2).inserter).insert((List) obj);
                    ((RoomDatabase) ((AppSectionDao) obj2).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 3:
                // Sensor kinds take the database from ResourceHolder.value and the inserter from
                // ResourceHolder.extra instead of from AppSectionDao fields.
                RoomDatabase roomDatabase3 = (RoomDatabase) ((ResourceHolder) obj2).value;
                roomDatabase3.beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((ResourceHolder) obj2).extra).insert((SensorModel) obj);
                    ((RoomDatabase) ((ResourceHolder) obj2).value).setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase3.endTransaction();
                }
            default:
                RoomDatabase roomDatabase4 = (RoomDatabase) ((ResourceHolder) obj2).value;
                roomDatabase4.beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((ResourceHolder) obj2).extra).insert((List) obj);
                    ((RoomDatabase) ((ResourceHolder) obj2).value).setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Kind 2 returns its RoomSQLiteQuery to Room's shared pool only when the task is garbage
        // collected; other kinds keep the default finalizer.
        switch (this.kind) {
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                RoomDatabase roomDatabase = (RoomDatabase) ((AppSectionDao) this.owner).database;
                RoomSQLiteQuery r = (RoomSQLiteQuery) this.argument;
                // Passing false asks for no cursor copy, and null gives no cancellation signal, so
                // rows are read straight from the live cursor.
                Cursor query = DBUtil.query(roomDatabase, r, false, null);
                try {
                    // Column positions are looked up by name once before the loop. A missing
                    // column throws before any row is read, and the finally block still closes the
                    // cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "section");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "alertCount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastIssued");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastFixed");
                    // The list is sized to the row count, so an empty table yields an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each column is checked with isNull first, because getInt and getLong
                        // would turn a NULL into 0; nullable columns therefore stay null in the
                        // model.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        Integer valueOf = query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2));
                        Long valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                        Long valueOf3 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                        arrayList.add(new AppSectionModel(string, valueOf, valueOf2, valueOf3));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 3:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
