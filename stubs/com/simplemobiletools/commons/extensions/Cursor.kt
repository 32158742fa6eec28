// Stand-in for the Cursor extensions of Simple Mobile Tools commons
// (com.simplemobiletools.commons.extensions, not served by the registry). Called members only.
package com.simplemobiletools.commons.extensions

import android.database.Cursor

/** The column's text, or null where the row holds none. */
fun Cursor.getStringValue(key: String): String? = getString(getColumnIndex(key))

/** The column's number. */
fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndex(key))

/** The column's number, as an Int. */
fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndex(key))
