/*
 * Binds permission entries into rows inflated from item_permission, showing the title, details and
 * a granted indicator for each. The type's ordinal is looked up in PermissionTypeMappingB to
 * choose the strings. The Boolean drives the indicator icon, the title colour and the
 * open-settings button. onCreateViewHolder hands the shared PermissionActionListener to each
 * holder, and each bind gives the button a fresh click listener built with the holder and the
 * pair. The list is kept by reference, not copied.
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
import app.databinding.AbstractPermissionBinding;
import app.model.PermissionType;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists each permission with its granted state; entries are Pairs of PermissionType and
 * Boolean.
 */
public final class PermissionStateAdapter extends RecyclerView.Adapter {
    public final List dataSet;
    /**
     * Passed unchanged to every PermissionStateViewHolder.
     */
    public final PermissionActionListener callback;

    public PermissionStateAdapter(List arrayList, PermissionActionListener actionListener) {
        Intrinsics.checkNotNullParameter(arrayList, "dataSet");
        Intrinsics.checkNotNullParameter(actionListener, "callback");
        this.dataSet = arrayList;
        this.callback = actionListener;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PermissionStateViewHolder permissionStateViewHolder = (PermissionStateViewHolder) viewHolder;
        Pair valuePair = (Pair) this.dataSet.get(i);
        Intrinsics.checkNotNullParameter(valuePair, "pair");
        AbstractPermissionBinding abstractPermissionBinding = permissionStateViewHolder.binding;
        Context context = abstractPermissionBinding.title.getContext();
        String str = null;
        // Codes 1, 2 and 3 pick the usage, storage and autostart titles, and anything else picks
        // app_name. For example, ordinal 3 holds 3 and shows permission_autostart_title.
        String string = context != null ? context.getString(PermissionTypeMappingB.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 1 ? PermissionTypeMappingB.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 2 ? PermissionTypeMappingB.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()] != 3 ? R.string.app_name : R.string.permission_autostart_title : R.string.permission_storage_title : R.string.permission_usage_title) : null;
        Intrinsics.checkNotNull(string);
        abstractPermissionBinding.title.setText(HtmlCompat.fromHtml(string, 0));
        Context context2 = abstractPermissionBinding.title.getContext();
        if (context2 != null) {
            int i2 = PermissionTypeMappingB.$EnumSwitchMapping$0[((PermissionType) valuePair.getFirst()).ordinal()];
            // Unlike PermissionItemAdapter, this uses the plain *_details strings; the codes are
            // the same.
            str = context2.getString(i2 != 1 ? i2 != 2 ? i2 != 3 ? R.string.app_name : R.string.permission_autostart_details : R.string.permission_storage_details : R.string.permission_usage_details);
        }
        Intrinsics.checkNotNull(str);
        abstractPermissionBinding.details.setText(HtmlCompat.fromHtml(str, 0));
        boolean booleanValue = ((Boolean) valuePair.getSecond()).booleanValue();
        // A granted permission (true) shows the success icon; a missing one (false) shows the
        // error icon.
        abstractPermissionBinding.indicator.setImageResource(booleanValue ? R.drawable.ic_permission_state_success : R.drawable.ic_permission_state_error);
        Integer num = null;
        Context context3 = abstractPermissionBinding.title.getContext();
        if (context3 != null) {
            // If the title has no context, num stays null and the title keeps its current colour.
            num = Integer.valueOf(context3.getColor(booleanValue ? R.color.colorTextDark : R.color.colorTextError));
        }
        if (num != null) {
            abstractPermissionBinding.title.setTextColor(num.intValue());
        }
        // 8 is View.GONE and 0 is View.VISIBLE. The button is hidden and disabled once the
        // permission is granted, and shown and enabled while it is missing.
        abstractPermissionBinding.openSettings.setVisibility(booleanValue ? 8 : 0);
        abstractPermissionBinding.openSettings.setEnabled(!booleanValue);
        // A new listener is built on every bind from the constant 14, this holder and the current
        // pair.
        abstractPermissionBinding.openSettings.setOnClickListener(new com.google.android.material.snackbar.a_2(14, permissionStateViewHolder, valuePair));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PermissionActionListener actionListener = this.callback;
        Intrinsics.checkNotNullParameter(actionListener, "callback");
        AbstractPermissionBinding abstractPermissionBinding = (AbstractPermissionBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.item_permission, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(abstractPermissionBinding, "inflate(...)");
        return new PermissionStateViewHolder(abstractPermissionBinding, actionListener);
    }
}
