/*
 * Binds an intro layout that has no expressions. The constructor finds the views by id, keeps
 * three of them in the base class and casts the rest without keeping them. No value is ever bound,
 * so executeBindings just clears the dirty flag and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class IntroBindingImpl extends IntroBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 7 in the eight-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.triangle, 1);
        sViewsWithIds.put(R.id.imageView9, 2);
        sViewsWithIds.put(R.id.appLogo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.permissionList, 5);
        sViewsWithIds.put(R.id.skipButton, 6);
        sViewsWithIds.put(R.id.introLinks, 7);
    }

    public IntroBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the links text, 5 the permission list and 6 the skip button.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // views without binding expressions are only type-checked
        ImageView appLogo = (ImageView) bindings[3];
        ImageView imageView = (ImageView) bindings[2];
        TextView title = (TextView) bindings[4];
        ImageView triangle = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 only makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and reports true for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
