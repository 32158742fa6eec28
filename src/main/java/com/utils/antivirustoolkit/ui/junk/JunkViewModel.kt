package com.utils.antivirustoolkit.ui.junk

import android.content.Context
import androidx.lifecycle.ViewModel

/** View model of the junk scan result screen; the scan results themselves live in MainViewModel.junkMap. */
class JunkViewModel(val context: Context) : ViewModel()
