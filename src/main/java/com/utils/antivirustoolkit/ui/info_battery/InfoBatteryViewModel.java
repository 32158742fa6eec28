/*
 * Keeps the ConsoleSink given at construction in the repository field; the Context argument is
 * accepted but never stored.
 */
package com.utils.antivirustoolkit.ui.info_battery;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

public final class InfoBatteryViewModel extends ViewModel {

    public final ConsoleSink repository;

    public InfoBatteryViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
    }
}
