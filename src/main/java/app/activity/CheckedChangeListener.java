/*
 * Links a view's enabled state to a compound button: checking the button enables the view at full
 * opacity, and unchecking disables it and dims it to half opacity.
 */
package app.activity;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View view;

    public CheckedChangeListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        float alpha = 1.0F;
        View view = this.view;
        switch (kind) {
            case 0:
                view.setEnabled(isChecked);
                // Example: isChecked false gives enabled false and alpha 0.5, while true gives
                // enabled true and alpha 1; every kind, including unknown ones, behaves the same.
                view.setAlpha(!isChecked ? 0.5F : alpha);
                break;
            case 1:
                view.setEnabled(isChecked);
                view.setAlpha(!isChecked ? 0.5F : alpha);
                break;
            case 2:
                view.setEnabled(isChecked);
                view.setAlpha(!isChecked ? 0.5F : alpha);
                break;
            default:
                view.setEnabled(isChecked);
                view.setAlpha(!isChecked ? 0.5F : alpha);
                break;
        }
    }
}
