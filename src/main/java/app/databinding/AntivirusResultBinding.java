/*
 * Binds a scan-result layout in which mapBindings finds fourteen views: the root ScrollView plus
 * thirteen ids. The private constructor hands eleven of them to AntivirusResultBindingBase in that
 * base's parameter order. No variable is applied to views. setVariable accepts ids 6 and 11 only
 * to check their types, and executeBindings just clears the bit that invalidateAll sets. As a
 * result, the first binding pass only moves hasPendingBindings from true to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel;

public final class AntivirusResultBinding extends AntivirusResultBindingBase {

    /**
     * Gives each view id its slot in the mapBindings array; slot 0 is reserved for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.bgGreen, 2);
        sViewsWithIds.put(R.id.iconCenter, 3);
        sViewsWithIds.put(R.id.iconSuccess, 4);
        sViewsWithIds.put(R.id.imageView7, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.textStatus, 7);
        sViewsWithIds.put(R.id.statisticResultList, 8);
        sViewsWithIds.put(R.id.resultResultList, 9);
        sViewsWithIds.put(R.id.nativeAd, 10);
        sViewsWithIds.put(R.id.adView, 11);
        sViewsWithIds.put(R.id.doneButton, 12);
        sViewsWithIds.put(R.id.recommendationView, 13);
    }

    public long mDirtyFlags;

    public AntivirusResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 covers slot 0 plus the thirteen ids above; an id mapped past slot 13 would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AntivirusResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot number, not in slot order: slot 11 goes first and slot 6
        // last. Any change to the id table must be matched here, and a view whose type differs
        // from its cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root
                , (com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig) bindings[11]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (com.utils.antivirustoolkit.ui.recommendation.RecommendationView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Every bit starts set so the binding is pending from the moment it exists.
        mDirtyFlags = -1L;
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a binding pass that ends in executeBindings; the 0x4 bit keeps
        // hasPendingBindings true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // the view models are not bound in this layout; only their types are checked
        if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            AntivirusResultViewModel viewModel = (AntivirusResultViewModel) variable;
        }
        else {
            variableSet = false;
        }
            // True only for ids 6 and 11, whose values are type-checked and then dropped; any
            // other id yields false.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock is the whole pass, and it clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
