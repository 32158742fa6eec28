package app.util

import android.database.Cursor

/** Column reads by name; a missing column throws IllegalArgumentException. */
object CursorUtils {
    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String = cursor.getString(cursor.getColumnIndexOrThrow(column))
}
