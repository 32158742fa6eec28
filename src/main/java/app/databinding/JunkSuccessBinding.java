/*
 * Binding for the junk-clean success screen: it maps a ScrollView root and fourteen views found by
 * id into fifteen slots and passes eleven of them to AbstractJunkSuccessBinding. The shadow,
 * imageView7 and details container slots are located but not passed on. No expression in the
 * layout reads a variable, so executeBindings only clears the dirty flags and views are never
 * updated here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class JunkSuccessBinding extends AbstractJunkSuccessBinding  {

    /**
     * Every slot from 1 to 14 is found by id; only the root at slot 0 relies on its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.shadow, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.bgGreen, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.iconCenter, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.iconSuccess, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView7, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.detailsContainer, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.subtitle, 8);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.size, 9);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.junkResultList, 10);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.nativeAd, 11);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.adView, 12);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recommendationView, 13);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.doneButton, 14);
    }
    public long mDirtyFlags = -1L;

    public JunkSuccessBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private JunkSuccessBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // adView from slot 12 comes first and title from slot 6 comes last.
        super(bindingComponent, root
            , (com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.utils.antivirustoolkit.ui.recommendation.RecommendationView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit; nothing checks which bit is set, so any
                // non-zero value only keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 11 report success, and a value of the wrong type makes the cast throw
        // ClassCastException; any other id returns false.
        boolean variableSet = true;
        // the variables are only type-checked, this layout binds nothing from them
        if (6 == variableId) {
            com.utils.antivirustoolkit.ui.MainViewModel mainViewModel = (com.utils.antivirustoolkit.ui.MainViewModel) variable;
        }
        else if (11 == variableId) {
            com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel junkSuccessViewModel = (com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
