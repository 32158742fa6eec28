package app.activity;

import android.view.View;

import com.github.saran2020.dragrating.DragRatingView;

/**
 * The rate dialog's rating callback, holding its rate button: the button is enabled and fully
 * shown once at least one star is chosen, disabled and dimmed at zero stars.
 */
public final class ViewWrapper implements DragRatingView.RatingChangeCallback {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    @Override
    public void onRatingChange(float previous, float newRating) {
        view.setEnabled(newRating > 0f);
        view.setAlpha(newRating > 0f ? 1f : 0.4f);
    }
}
