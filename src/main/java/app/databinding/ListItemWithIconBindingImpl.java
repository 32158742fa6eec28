/*
 * Concrete binding for a section row whose icon, title and subtitle are drawn from an
 * AppSectionState. setVariable stores the state and sets a dirty bit, and executeBindings later
 * passes the state to three AppUtils setters. Views are found from binding tags rather than an id
 * table.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.prompt.AppUtils;

import app.model.AppSectionState;

public final class ListItemWithIconBindingImpl extends ListItemBinding {

    public long dirtyFlags = -1;

    public ListItemWithIconBindingImpl(View view, DataBindingComponent bindingComponent) {
        // With no id table, all four slots are filled from the layout's binding tags.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, null));
    }

    private ListItemWithIconBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slot 3 is the subtitle, 1 the icon and 2 the title.
        super(bindingComponent, view, (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        this.subtitle.setTag(null);
        ((ImageView) this.icon).setTag(null);
        ((ConstraintLayout)objArr[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and reset under the lock, then applied outside it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSectionState state = (AppSectionState) this.state;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll: after setVariable
        // alone the flags are 1, and 1 & 3 is nonzero, so all three setters run.
        if ((flags & 3) != 0) {
            AppUtils.setSectionDescription(this.subtitle, state);
            AppUtils.setSectionIcon((ImageView) this.icon, state);
            AppUtils.setSectionTitle(this.title, state);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // Only id 7 is taken; other ids return false and leave state alone.
        if (7 == i) {
            this.state = (AppSectionState) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
