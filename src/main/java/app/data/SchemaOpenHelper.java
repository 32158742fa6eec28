/*
 * Supplies Room with version 4 of the schema: it creates, drops and validates the sections and
 * sensors tables, and relays lifecycle events to callbacks registered on DataBase_Impl. Room calls
 * createAllTables and onCreate for a new file, and onPreMigrate and onPostMigrate around
 * migrations. It calls onValidateSchema to compare the live tables with the expected shape, and
 * onOpen each time the database is opened.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.utils.antivirustoolkit.data.DataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SchemaOpenHelper extends RoomOpenHelper.Delegate {
    public final DataBase_Impl database;

    public SchemaOpenHelper(DataBase_Impl $database) {
        // Room compares this schema version with the version stored in the file to decide whether
        // a migration is needed.
        super(4);
        this.database = $database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`section` TEXT NOT NULL, `alertCount` INTEGER, `lastIssued` INTEGER, `lastFixed` INTEGER, PRIMARY KEY(`section`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sensors` (`sensor` TEXT NOT NULL, `isOk` INTEGER, `lastIssued` INTEGER, `lastFixed` INTEGER, PRIMARY KEY(`sensor`))");
        // Room keeps the schema identity hash in room_master_table under id 42 and checks it on
        // open to detect a schema that differs from this code's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edf97aeaf52297f1a5020b292fd78157')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        _db.execSQL("DROP TABLE IF EXISTS `sensors`");
        // A null list means no callbacks were registered; registered callbacks learn of the drop
        // through onDestructiveMigration.
        List list = DataBase_Impl.getCallbacksForDrop(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        List list = DataBase_Impl.getCallbacksForCreate(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before any onOpen callback runs,
        // so a callback that queries sees a usable database.
        DataBase_Impl.setDatabase(this.database, _db);
        this.database.internalInitInvalidationTracker(_db);
        List list = DataBase_Impl.getCallbacksForOpen(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before a migration runs; this schema itself
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, Column> _columnsSectionModel = new HashMap<>(4);
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // origin. Only the key column is NOT NULL and at position 1; the rest are nullable with
        // position 0.
        _columnsSectionModel.put("section", new Column("section", "TEXT", true, 1, null, 1));
        _columnsSectionModel.put("alertCount", new Column("alertCount", "INTEGER", false, 0, null, 1));
        _columnsSectionModel.put("lastIssued", new Column("lastIssued", "INTEGER", false, 0, null, 1));
        _columnsSectionModel.put("lastFixed", new Column("lastFixed", "INTEGER", false, 0, null, 1));
        Set<ForeignKey> _foreignKeysSectionModel = new HashSet<>(0);
        Set<Index> _indicesSectionModel = new HashSet<>(0);
        TableInfo _infoSectionModel = new TableInfo("sections", _columnsSectionModel, _foreignKeysSectionModel, _indicesSectionModel);
        TableInfo _existingSectionModel = TableInfo.read(_db, "sections");
        // Tables are checked in order, so when both differ only the sections mismatch is reported;
        // the message prints the expected and found TableInfo.
        if (!_infoSectionModel.equals(_existingSectionModel)) {
            return new ValidationResult(false, "sections(com.utils.antivirustoolkit.data.models.AppSectionModel).\n Expected:\n" + _infoSectionModel + "\n" + " Found:\n" + _existingSectionModel);
        }
        HashMap<String, Column> _columnsSensorModel = new HashMap<>(4);
        _columnsSensorModel.put("sensor", new Column("sensor", "TEXT", true, 1, null, 1));
        _columnsSensorModel.put("isOk", new Column("isOk", "INTEGER", false, 0, null, 1));
        _columnsSensorModel.put("lastIssued", new Column("lastIssued", "INTEGER", false, 0, null, 1));
        _columnsSensorModel.put("lastFixed", new Column("lastFixed", "INTEGER", false, 0, null, 1));
        Set<ForeignKey> _foreignKeysSensorModel = new HashSet<>(0);
        Set<Index> _indicesSensorModel = new HashSet<>(0);
        TableInfo _infoSensorModel = new TableInfo("sensors", _columnsSensorModel, _foreignKeysSensorModel, _indicesSensorModel);
        TableInfo _existingSensorModel = TableInfo.read(_db, "sensors");
        if (!_infoSensorModel.equals(_existingSensorModel)) {
            return new ValidationResult(false, "sensors(com.utils.antivirustoolkit.data.models.SensorModel).\n Expected:\n" + _infoSensorModel + "\n" + " Found:\n" + _existingSensorModel);
        }
        // This is reached only when both tables match exactly, including having no foreign keys
        // and no indices.
        return new ValidationResult(true, null);
    }
}
