package com.utils.antivirustoolkit.ui.junk.details

import android.content.Context
import androidx.lifecycle.ViewModel

/** View model of the junk category details screen; the files come from MainViewModel.junkMap. */
class JunkDetailsViewModel(val context: Context) : ViewModel()
