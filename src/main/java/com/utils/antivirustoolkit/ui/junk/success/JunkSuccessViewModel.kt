package com.utils.antivirustoolkit.ui.junk.success

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ConsoleSink
import app.model.FileItem
import app.prompt.putSettingLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** View model of the junk clean success screen, built with the app repository and context. */
class JunkSuccessViewModel(val repository: ConsoleSink, val context: Context) : ViewModel() {

    /** The junk files the clean removed, once it has run. */
    val cleaned = MutableLiveData<List<FileItem>>()

    /**
     * Removes the given junk (FileItems; an empty folder goes only while it is still empty) off the
     * main thread and records the time in LAST_JUNK_CLEAN, which the junk screen reads.
     */
    fun clean(files: List<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            val removed = files.filterIsInstance<FileItem>().filter { File(it.path).delete() }
            putSettingLong(context, "LAST_JUNK_CLEAN", System.currentTimeMillis())
            cleaned.postValue(removed)
        }
    }
}
