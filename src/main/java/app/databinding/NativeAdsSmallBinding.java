/*
 * Binds a layout whose root is itself the NativeAdsSmall view. mapBindings is asked for one slot
 * with no includes and no id map, and that root is passed to the parent class as adView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.ui.native_ads.NativeAdsSmall;

public final class NativeAdsSmallBinding extends NativeAdBinding {

    public NativeAdsSmallBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root
                , (NativeAdsSmall) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // The root's tag is cleared before setRootTag stores this binding on it; then
        // invalidateAll replaces the all-ones start value with 0x1.
        this.adView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id is reported as set.
        return true;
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
