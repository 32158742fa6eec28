/*
 * Holds two flags for the progress screen; the fragment reads isActive, and the constructor
 * ignores both arguments.
 */
package com.utils.antivirustoolkit.ui.intro;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

public final class IntroProgressViewModel extends ViewModel {
    public boolean isActive;
    public boolean isCompleted;

    public IntroProgressViewModel(ConsoleSink consoleSink, Context context) {
    }
}
