/*
 * Holds two flags for a progress screen, both false at start; the constructor stores nothing.
 */
package com.utils.antivirustoolkit.ui.progress;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class ProgressViewModel extends ViewModel {
    public boolean isBusy = false;
    public boolean done = false;

    public ProgressViewModel(Context context) {
    }
}
