/*
 * Runs a prepared Room query against the database held by a ResourceHolder and turns each row into
 * a SensorModel from the sensor, isOk, lastIssued and lastFixed columns. call delegates to
 * queryModels on the caller's thread, and the query object is released only in finalize, once the
 * instance is collected.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.utils.antivirustoolkit.data.models.SensorModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SensorModelQuery implements Callable<ArrayList<SensorModel>> {
    /**
     * Each kind takes the same path in queryModels, finalize and call.
     */
    public final int kind;
    /**
     * Its value must be the RoomDatabase the query runs on.
     */
    public final ResourceHolder holder;
    /**
     * Owned by this instance and released in finalize, so it stays usable for repeated calls until
     * then.
     */
    public final RoomSQLiteQuery query;

    public SensorModelQuery(ResourceHolder holder, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Column indexes are looked up once by name and throw if a column is absent. The result list
     * is presized to the row count, and each nullable column maps SQL NULL to a Java null.
     */
    public final ArrayList<SensorModel> queryModels() {
        switch (kind) {
            case 0: {
                // The false and null arguments ask for no cursor copy and no cancellation signal.
                Cursor cursor = DBUtil.query((RoomDatabase) holder.value, query, false, null);
                try {
                    int sensorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sensor");
                    int isOkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOk");
                    int lastIssuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastIssued");
                    int lastFixedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastFixed");
                    ArrayList<SensorModel> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sensor;
                        if (cursor.isNull(sensorIndex)) {
                            sensor = null;
                        } else {
                            sensor = cursor.getString(sensorIndex);
                        }
                        Integer isOkInt;
                        if (cursor.isNull(isOkIndex)) {
                            isOkInt = null;
                        } else {
                            isOkInt = cursor.getInt(isOkIndex);
                        }

                        // isOk is stored as an integer: NULL stays null, 0 gives false and any
                        // other value, e.g. 2, gives true.
                        Boolean isOk = isOkInt == null ? null : isOkInt != 0;
                        Long lastIssued;
                        if (cursor.isNull(lastIssuedIndex)) {
                            lastIssued = null;
                        } else {
                            lastIssued = cursor.getLong(lastIssuedIndex);
                        }
                        Long lastFixed;
                        if (cursor.isNull(lastFixedIndex)) {
                            lastFixed = null;
                        } else {
                            lastFixed = cursor.getLong(lastFixedIndex);
                        }
                        result.add(new SensorModel(sensor, isOk, lastIssued, lastFixed));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query((RoomDatabase) holder.value, query, false, null);
                try {
                    int sensorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sensor");
                    int isOkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOk");
                    int lastIssuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastIssued");
                    int lastFixedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastFixed");
                    ArrayList<SensorModel> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sensor;
                        if (cursor.isNull(sensorIndex)) {
                            sensor = null;
                        } else {
                            sensor = cursor.getString(sensorIndex);
                        }
                        Integer isOkInt;
                        if (cursor.isNull(isOkIndex)) {
                            isOkInt = null;
                        } else {
                            isOkInt = cursor.getInt(isOkIndex);
                        }

                        // Same integer-to-Boolean rule as the kind 0 branch.
                        Boolean isOk = isOkInt == null ? null : isOkInt != 0;
                        Long lastIssued;
                        if (cursor.isNull(lastIssuedIndex)) {
                            lastIssued = null;
                        } else {
                            lastIssued = cursor.getLong(lastIssuedIndex);
                        }
                        Long lastFixed;
                        if (cursor.isNull(lastFixedIndex)) {
                            lastFixed = null;
                        } else {
                            lastFixed = cursor.getLong(lastFixedIndex);
                        }
                        result.add(new SensorModel(sensor, isOk, lastIssued, lastFixed));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0: {
                query.release();
                return;
            }
            default: {
                query.release();
                return;
            }
        }
    }

    @Override
    public final ArrayList<SensorModel> call() {
        switch (kind) {
            case 0: {
                return queryModels();
            }
            default: {
                return queryModels();
            }
        }
    }
}
