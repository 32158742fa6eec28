package app.activity;

import android.view.View;

import app.binding.ViewBinding;

/**
 * ViewBinding that holds just one root view.
 */
public final class ViewWrapper implements ViewBinding {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
