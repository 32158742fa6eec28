/*
 * Empty screen view model whose constructor takes a Context and ignores it.
 */
package com.utils.antivirustoolkit.ui.antivirus;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class AntivirusViewModel extends ViewModel {
    public AntivirusViewModel(Context context) {
    }
}
