/*
 * Fills an issue card from an AppSectionState through the AppUtils title, description and icon
 * helpers; the count view is located, but no expression here writes to it. Bit 1 marks a new view
 * model and bit 2 a full invalidate, and either makes executeBindings rerun all three helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

import app.prompt.AppUtils;
import app.model.AppSectionState;

public final class IssueCardBindingImpl extends IssueCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // issuesCount carries no expression, so it is found by id and given slot 4.
        sViewsWithIds.put(R.id.issuesCount, 4);
    }

    public IssueCardBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private IssueCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the description, 1 the icon, 4 the count and 2 the title; slot 0 is the card
        // root.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Lets this binding be found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls in mask 0x3, so the first pass binds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; any other id returns false.
        if (7 == variableId) {
            setViewModel((AppSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppSectionState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 alone is enough for the next pass to redraw all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSectionState viewModel = mViewModel;
        // Mask 0x3 is 1 | 2; the helpers get the view model as stored, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.setSectionDescription(this.descriptionText, viewModel);
            AppUtils.setSectionIcon(this.iconImage, viewModel);
            AppUtils.setSectionTitle(this.titleText, viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
