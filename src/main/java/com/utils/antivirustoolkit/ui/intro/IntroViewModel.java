/*
 * Fragment-scoped view model for the intro screen that holds no state; its constructor ignores
 * both arguments.
 */
package com.utils.antivirustoolkit.ui.intro;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

public final class IntroViewModel extends ViewModel {

    public IntroViewModel(ConsoleSink consoleSink, Context context) {
    }
}
