/*
 * Holds the splash navigation flags that SplashFragment reads and writes; they survive
 * configuration changes, and the constructor ignores its arguments.
 */
package com.utils.antivirustoolkit.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

import app.model.AppSectionState;

public final class SplashViewModel extends ViewModel {
   public AppSectionState pendingAction;
   public boolean initialized;
   public boolean navigated;

   public SplashViewModel(ConsoleSink repository, Context context) {
   }
}
