package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a button (DashboardFragment's scan button uses kind 3): the view shrinks a
 * little while pressed and springs back on release or cancel. The touch is not consumed, so the
 * view's click listener still runs.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public static final float PRESSED_SCALE = 0.95f;
    public static final long ANIMATION_MILLIS = 100L;

    public final Object owner;
    public final int kind;

    public ViewTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(ANIMATION_MILLIS).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).start();
                break;
            default:
                break;
        }
        return false;
    }
}
