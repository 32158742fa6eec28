package app.storage

import android.content.Context
import app.util.getInternalStoragePath

/** The path of the internal shared storage, as getInternalStoragePath gives it. */
val Context.internalStoragePath: String
    get() = getInternalStoragePath(this)
