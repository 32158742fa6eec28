/*
 * Binds a list of permission entries into rows inflated from item_permission_a, each with an
 * HTML-formatted title, a details text and a switch. onCreateViewHolder pairs every new binding
 * with the single callback given to the adapter. onBindViewHolder picks strings by looking up the
 * entry type's ordinal in PermissionTypeMappingA. It then sets the switch from the Boolean and
 * attaches a SwitchCheckListener built from the holder and the pair. The list is stored by
 * reference, so any later change to it is visible through getItemCount and binding.
 */
package app.permissions.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import app.databinding.SwitchItemBinding;
import app.model.PermissionType;
import app.ui.listeners.SwitchCheckListener;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each permission with a switch; entries are Pairs of PermissionType and Boolean.
 */
public final class PermissionItemAdapter extends RecyclerView.Adapter {
    public final List dataSet;
    /**
     * Handed to every view holder this adapter creates.
     */
    public final PermissionItemCallback callback;

    public PermissionItemAdapter(List arrayList, PermissionItemCallback callback) {
        Intrinsics.checkNotNullParameter(arrayList, "dataSet");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dataSet = arrayList;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast holds because onCreateViewHolder returns only PermissionItemViewHolder.
        PermissionItemViewHolder permissionItemViewHolder = (PermissionItemViewHolder) viewHolder;
        Pair valuePair = (Pair) this.dataSet.get(i);
        Intrinsics.checkNotNullParameter(valuePair, "pair");
        SwitchItemBinding switchItemBinding = permissionItemViewHolder.binding;
        Context context = switchItemBinding.title.getContext();
        String str = null;
        // Codes from the table give 1 usage, 2 storage, 3 autostart, and anything else app_name.
        // For example, ordinal 0 holds 2 and shows permission_storage_title, while ordinal 2 holds
        // 0 and falls back to app_name.
        String string = context != null ? context.getString(PermissionTypeMappingA.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 1 ? PermissionTypeMappingA.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 2 ? PermissionTypeMappingA.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 3 ? R.string.app_name : R.string.permission_autostart_title : R.string.permission_storage_title : R.string.permission_usage_title) : null;
        // If the title view had no context, string is still null here and this check throws.
        Intrinsics.checkNotNull(string);
        // Flag 0 is legacy mode, so markup inside the string resource is rendered, not shown as
        // text.
        switchItemBinding.title.setText(HtmlCompat.fromHtml(string, 0));
        Context context2 = switchItemBinding.title.getContext();
        if (context2 != null) {
            int i2 = PermissionTypeMappingA.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()];
            // Same table and codes as the title, but with the *_details_type2 strings.
            str = context2.getString(i2 != 1 ? i2 != 2 ? i2 != 3 ? R.string.app_name : R.string.permission_autostart_details_type2 : R.string.permission_storage_details_type2 : R.string.permission_usage_details_type2);
        }
        Intrinsics.checkNotNull(str);
        switchItemBinding.details.setText(HtmlCompat.fromHtml(str, 0));
        switchItemBinding.toggle.setChecked(((Boolean) valuePair.getSecond()).booleanValue());
        // Each bind attaches a new listener, so the switch is tied to this holder and this
        // position's pair even when the row is recycled.
        switchItemBinding.toggle.setOnCheckedChangeListener(new SwitchCheckListener(permissionItemViewHolder, valuePair, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PermissionItemCallback permissionItemCallback = this.callback;
        Intrinsics.checkNotNullParameter(permissionItemCallback, "callback");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        SwitchItemBinding switchItemBinding = (SwitchItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.item_permission_a, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(switchItemBinding, "inflate(...)");
        return new PermissionItemViewHolder(switchItemBinding, permissionItemCallback);
    }
}
