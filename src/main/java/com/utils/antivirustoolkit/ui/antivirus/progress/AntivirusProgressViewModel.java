/*
 * Keeps two flags that outlive the progress fragment's views and guide its onResume and
 * observeScanResult checks.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class AntivirusProgressViewModel extends ViewModel {

    public boolean scanFinished = false;
    public boolean observerAttached = false;

    public AntivirusProgressViewModel(Context context) {
    }
}
