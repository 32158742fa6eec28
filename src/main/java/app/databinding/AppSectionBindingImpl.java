/*
 * Fills a section row from two values. The AppSectionState drives the title, description and icon
 * through AppUtils helpers, and the section's alert count drives a count badge and the card
 * background. Bit 1 of mDirtyFlags marks the view model, bit 2 the section and bit 4 a full
 * invalidate. executeBindings reruns only the groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;

import app.prompt.AppUtils;
import app.model.AppSectionState;

public final class AppSectionBindingImpl extends AppSectionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView4 has no expression; listing it gives it slot 5 in the six-slot array.
        sViewsWithIds.put(R.id.imageView4, 5);
    }

    public AppSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AppSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the icon, 2 the title, 3 the description and 4 the count.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        // the view has no binding expression and is only type-checked
        ImageView imageView = (ImageView) bindings[5];
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both masks 0x5 and 0x6, so the first pass binds every view.
                mDirtyFlags = 0x4L;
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
        // Id 7 sets the view model and id 2 the section; other ids return false so the caller
        // knows this layout does not use them.
        if (7 == variableId) {
            setViewModel((AppSectionState) variable);
        }
        else if (2 == variableId) {
            setSection((AppSectionModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSection(AppSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so that a setter called mid-pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSectionState viewModel = mViewModel;
        AppSectionModel section = mSection;
        boolean isVisibleCountText = false;
        java.lang.Integer sectionAlertCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxSectionAlertCount = 0;
        java.lang.String sectionAlertCountToString = null;
        android.graphics.drawable.Drawable containerAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawable = null;

        // Mask 0x6 covers a section change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null section leaves the count null, which safeUnbox turns into 0, so the badge
                // is hidden, its text is null and the white background is chosen.
                if (section != null) {
                    // read section.alertCount
                    sectionAlertCount = section.alertCount;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(section.alertCount)
                androidxDatabindingViewDataBindingSafeUnboxSectionAlertCount = androidx.databinding.ViewDataBinding.safeUnbox(sectionAlertCount);
                // read section.alertCount.toString()
                sectionAlertCountToString = null;
                // The text comes from the boxed value. A count of 3 gives "3", a visible badge and
                // the issue background; a count of 0 gives "0" but a hidden badge.
                if (sectionAlertCount != null) {
                    // read section.alertCount
                    sectionAlertCountToString = sectionAlertCount.toString();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(section.alertCount) != 0
                isVisibleCountText = (androidxDatabindingViewDataBindingSafeUnboxSectionAlertCount) != (0);
        // Records the chosen branch in the local copy only, 0x10 for a nonzero count and 0x8 for
        // zero; mDirtyFlags is untouched.
        if((dirtyFlags & 0x6L) != 0) {
            if(isVisibleCountText) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(section.alertCount) != 0 ? @drawable/bg_corner_12_issue : @drawable/bg_corner_12_white
        containerAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawable = AppCompatResources.getDrawable(container.getContext(), isVisibleCountText ? R.drawable.bg_corner_12_issue : R.drawable.bg_corner_12_white);
        }
        // Mask 0x5 covers a view model change or a full invalidate; the helpers receive the view
        // model as stored, null included.
        if ((dirtyFlags & 0x5L) != 0) {

            AppUtils.setSectionDescription(this.descriptionText, viewModel);
            AppUtils.setSectionIcon(this.iconImage, viewModel);
            AppUtils.setSectionTitle(this.titleText, viewModel);
        }
        // This is the same 0x6 test as above, so the values applied here are the ones just
        // computed rather than the defaults.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, sectionAlertCountToString);
            AppUtils.setVisible(this.countText, isVisibleCountText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
