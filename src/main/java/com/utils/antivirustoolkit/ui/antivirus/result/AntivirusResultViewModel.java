/*
 * Keeps the ConsoleSink repository for the antivirus result screen, whose fragment launches its
 * section load in this ViewModel's scope.
 */
package com.utils.antivirustoolkit.ui.antivirus.result;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

public final class AntivirusResultViewModel extends ViewModel {

    public final ConsoleSink repository;

    public AntivirusResultViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
    }



}
