/*
 * Binds one entity's fields to the four placeholders of an INSERT OR REPLACE statement used by
 * Room's insertion adapter. Kind 0 writes AppSectionModel rows into sections, and any other kind
 * writes SensorModel rows into sensors. createQuery and bind must agree on column order, because
 * bind fills positions 1 to 4 in the order the query lists the columns.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.utils.antivirustoolkit.data.DataBase;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;

public final class EntityInserter extends EntityInsertionAdapter {
    /**
     * A value of 0 selects the sections table; every other value selects the sensors table.
     */
    public final int kind;
    public final Object owner;

    public EntityInserter(Object obj, DataBase dataBase, int i) {
        super(dataBase);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AppSectionModel appSectionModel = (AppSectionModel) obj;
                String str = appSectionModel.section;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                Integer num = appSectionModel.alertCount;
                if (num == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, num.intValue());
                }
                Long l = appSectionModel.lastIssued;
                if (l == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, l);
                }
                Long l2 = appSectionModel.lastFixed;
                if (l2 == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(4, l2);
                    return;
                }
            default:
                SensorModel sensorModel = (SensorModel) obj;
                String str2 = sensorModel.sensor;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str2);
                }
                Boolean bool = sensorModel.isOk;
                // SQLite has no boolean type, so isOk is stored as 1 or 0 and null stays NULL; for
                // example, Boolean.FALSE binds 0 at position 2.
                Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, valueOf.intValue());
                }
                Long l3 = sensorModel.lastIssued;
                if (l3 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, l3);
                }
                Long l4 = sensorModel.lastFixed;
                if (l4 == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(4, l4);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE deletes a row whose section key already exists and writes the new
                // one, so inserting the same section twice keeps only the later values.
                return "INSERT OR REPLACE INTO `sections` (`section`,`alertCount`,`lastIssued`,`lastFixed`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `sensors` (`sensor`,`isOk`,`lastIssued`,`lastFixed`) VALUES (?,?,?,?)";
        }
    }
}
