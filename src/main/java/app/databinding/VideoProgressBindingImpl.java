/*
 * Concrete binding for the video progress layout: one mapBindings pass finds the card, player and
 * progress bar by id, and only the player and progress bar are handed to VideoProgressBinding. No
 * variables are bound, so executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

public final class VideoProgressBindingImpl extends VideoProgressBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Slot 1 is the card, 2 the video surface and 3 the progress bar; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.videoSurface, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }

    public VideoProgressBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private VideoProgressBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // The progress bar from slot 3 goes first and the player from slot 2 second, matching the
        // parent's parameters.
        super(bindingComponent, view, (CircularProgressBar) objArr[3], (PlayerView) objArr[2]);
        CardView cardView = (CardView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings report true until the next pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
