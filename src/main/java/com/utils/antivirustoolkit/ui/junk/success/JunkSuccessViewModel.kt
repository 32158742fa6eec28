package com.utils.antivirustoolkit.ui.junk.success

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.ConsoleSink

/** View model of the junk clean success screen, built with the app repository and context. */
class JunkSuccessViewModel(val repository: ConsoleSink, val context: Context) : ViewModel()
