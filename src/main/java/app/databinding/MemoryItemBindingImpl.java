/*
 * Binds one storage-category row: from a ListItem enum value it picks an icon, a background tint
 * and a title string. setItem stores the value and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings runs the lookups when either bit is set. All three lookups index the same
 * mapping array by the item's ordinal, so for one item the icon, tint and title come from the same
 * case number.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public final class MemoryItemBindingImpl extends ImageTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the item and value views have ids here; the icon in slot 1 and the title in slot 2
        // are found through binding tags.
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.item, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.value, 4);
    }
    /**
     * The root FrameLayout, whose background tint is set from the item on each pass.
     */
    public final android.widget.FrameLayout mboundView0;

    public MemoryItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MemoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the root first and the component last, with the icon, title
        // and value slots in between.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , bindingComponent
            );
        // Clears the binding tags that let mapBindings find these views.
        this.icon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation and replaces the all-ones start value.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; a value that is not a ListItem throws ClassCastException.
        if (9 == variableId) {
            setItem((app.model.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(app.model.ListItem Item) {
        // Written outside the lock; bit 0x1 is what makes the next pass read it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ListItem item = mItem;
        // 0x3 covers both setItem (0x1) and invalidateAll (0x2). The constructor's invalidateAll
        // already sets 0x2, so the first pass runs this block, and the null check on item requires
        // an item to be set before that pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.icon;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "storage");
            // The mapping turns an ordinal into case numbers 1 to 5, and any other value falls to
            // the default "other" resources in each switch.
            int[] mapping = adapters.StorageTypeMappings.$EnumSwitchMapping$1;
            int iconRes;
            // Example: if the mapping gives 3, the icon is ic_memory_videos, and the two switches
            // below pick colorMemoryVideos and memory_videos.
            switch (mapping[item.ordinal()]) {
                case 1:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_apps;
                    break;
                case 2:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_images;
                    break;
                case 3:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_videos;
                    break;
                case 4:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_audios;
                    break;
                case 5:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_system;
                    break;
                default:
                    iconRes = com.utils.antivirustoolkit.R.drawable.ic_memory_other;
                    break;
            }
            imageView.setImageResource(iconRes);
            View itemView = this.mboundView0;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "view");
            // The color is resolved through the row's own context, so that view's theme applies.
            Context context = itemView.getContext();
            int colorRes;
            switch (mapping[item.ordinal()]) {
                case 1:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemoryApps;
                    break;
                case 2:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemoryImages;
                    break;
                case 3:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemoryVideos;
                    break;
                case 4:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemoryAudios;
                    break;
                case 5:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemorySystem;
                    break;
                default:
                    colorRes = com.utils.antivirustoolkit.R.color.colorMemoryOther;
                    break;
            }
            // A ColorStateList built from one color gives the same tint in every view state.
            ViewCompat.setBackgroundTintList(itemView, ColorStateList.valueOf(context.getColor(colorRes)));
            TextView textView = this.titleView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
            int titleRes;
            switch (mapping[item.ordinal()]) {
                case 1:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_apps;
                    break;
                case 2:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_images;
                    break;
                case 3:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_videos;
                    break;
                case 4:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_audios;
                    break;
                case 5:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_system;
                    break;
                default:
                    titleRes = com.utils.antivirustoolkit.R.string.memory_other;
                    break;
            }
            // setText with a resource id loads the string from the view's resources.
            textView.setText(titleRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
