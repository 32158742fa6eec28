/*
 * Binds an antivirus danger-level screen: a DangerLevel picks the icon image, the badge tint and
 * the badge text, and an AppSectionState is handed on to an included toolbar binding. Setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and redraws only the parts whose bits were set. Bit 2 marks the view model, 16
 * the level, 32 a full invalidate and 1 a change reported by the toolbar. The toolbar binding is
 * nested, so pending checks, invalidation, lifecycle owner and execution all pass down to it.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel;

import app.model.AppSectionState;
import app.model.DangerLevel;
import kotlin.NoWhenBranchMatchedException;

public final class AntivirusLevelBinding extends AbstractScanResultBinding {
    /**
     * Describes the single include: the root view at slot 0 holds the view_toolbar layout, and
     * that layout's binding is placed in slot 3 of the eight-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 4 to 7, so mapBindings can still
     * find those views.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public final TextView levelText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"},
                new int[]{3}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.notificationScan, 5);
        sViewsWithIds.put(R.id.fastScan, 6);
        sViewsWithIds.put(R.id.deepScan, 7);
    }

    public AntivirusLevelBinding(View view, DataBindingComponent component) {
        // Walks the view tree once into an eight-entry array indexed by binding slot, which the
        // private constructor then reads.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8,
                AntivirusLevelBinding.sIncludes, AntivirusLevelBinding.sViewsWithIds));
    }

    private AntivirusLevelBinding(View view, DataBindingComponent component, Object[] mapBindings) {
        // Slots 7 and 6 hold the two scan frames, slot 1 the icon and slot 3 the included toolbar
        // binding; a layout whose views differ from these types fails here with
        // ClassCastException.
        super(component, view, (FrameLayout) mapBindings[7], (FrameLayout) mapBindings[6],
                (ImageView) mapBindings[1], (ToolbarBinding) mapBindings[3]);

        // views without binding expressions are only type-checked
        final LinearLayout linearLayout = (LinearLayout) mapBindings[4];
        final TextView notificationScan = (TextView) mapBindings[5];
        final ConstraintLayout rootLayout = (ConstraintLayout) mapBindings[0];
        // The tags that located these views during mapBindings are cleared now that the views have
        // been matched.
        this.iconView.setTag(null);
        rootLayout.setTag(null);
        levelText = (TextView) mapBindings[2];
        levelText.setTag(null);
        // Registers the toolbar as a child binding so it is rebound along with this one.
        setContainedBinding(toolbar);
        setRootTag(view);
        // Schedules the first full bind, so the icon, tint and text are set even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with its own unexecuted bindings also counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final AppSectionState viewModel = this.viewModel;
        final DangerLevel level = this.level;

        // Mask 34 is 2 | 32 and mask 48 is 16 | 32. For example, after only setLevel the flags are
        // 16, so 16 & 48 runs the level branch, while 16 & 34 is 0 and the toolbar's view model is
        // left alone.
        final long viewModelLongNot100 = dirtyFlags & 34L;
        final long leveldirtyFlags = dirtyFlags & 48;

        if (leveldirtyFlags != 0) {

            ImageView imageView = this.iconView;

            int drawableRes;
            // Switching on the enum dereferences it, so level must be non-null by the first pass,
            // which a full invalidate always triggers; the default branch throws for any value
            // other than the three listed.
            switch (level){
                case LOW:
                    drawableRes = R.drawable.img_av_green;
                    break;
                case MEDIUM:
                    drawableRes = R.drawable.img_av_yellow;
                    break;
                case HIGH:
                    drawableRes = R.drawable.img_av_red;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            imageView.setImageResource(drawableRes);

            View view = this.levelText;

            Context context = view.getContext();

            int colorRes;
            switch (level){
                case LOW:
                    colorRes = R.color.colorAntivirusGreen;
                    break;
                case MEDIUM:
                    colorRes = R.color.colorAntivirusYellow;
                    break;
                case HIGH:
                    colorRes = R.color.colorAntivirusRed;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(colorRes));
            // Tints the text view's background, not its text, with one solid color for every
            // state.
            ViewCompat.setBackgroundTintList(view, colorStateList);

            TextView textView = this.levelText;

            int textRes;
            switch (level){
                case LOW:
                    textRes = R.string.antivirus_danger_level_low;
                    break;
                case MEDIUM:
                    textRes = R.string.antivirus_danger_level_medium;
                    break;
                case HIGH:
                    textRes = R.string.antivirus_danger_level_hight;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // All three switches map the same level onto matching resources; MEDIUM, for instance,
            // gives the yellow image, the yellow tint and the medium string.
            textView.setText(textRes);
        }

        if (viewModelLongNot100 != 0) {
            toolbar.setToolbarViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, including changes flagged inside
        // the toolbar itself.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in both masks, so a full invalidate reruns the level and view-model
            // branches; the toolbar is invalidated as well.
            this.mDirtyFlags = 32;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; only field id 0 from it sets bit 1 and reports
        // the change as handled.
        switch (localFieldId) {
            case 0 :
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar's observed data follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 5 are stored and bound. Ids 6 and 11 are accepted and cast, so a value of the
        // wrong type throws ClassCastException even though it is discarded. Any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((AppSectionState) variable);
        }
        else if (6 == variableId) {
            // accepted, but not bound in this layout
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            // accepted, but not bound in this layout
            AntivirusViewModel antivirusViewModel = (AntivirusViewModel) variable;
        }
        else if (5 == variableId) {
            setLevel((DangerLevel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(AppSectionState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners under the same id 7 that setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setLevel(DangerLevel level) {
        this.level = level;
        synchronized (this) {
            // Bit 16 selects only the level branch on the next pass.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
