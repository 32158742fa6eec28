/*
 * Feeds a RecyclerView with one row per scanned app, each showing a label, an icon and a category.
 * Each row is bound from a ScanItemWrapper in the given list. The row's root layout gets a
 * listener built from the click callback and that item. Each lookup that can fail falls back to a
 * fixed value instead of throwing.
 */
package app.result;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.google.android.material.snackbar.a_2;
import com.utils.antivirustoolkit.R;

import app.databinding.AppInfoItemBinding;
import app.scan2.ScanItemWrapper;
import app.scan.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ResultAdapter extends RecyclerView.Adapter {
    public
    final Context context;
    /**
     * Must hold ScanItemWrapper elements, because onBindViewHolder casts each one.
     */
    public
    final List items;
    public
    final Function1 clickListener;

    public ResultAdapter(Context context, List items, Function1 clickListener) {
        super();
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(resultHolder, "holder");
        ScanItemWrapper scanItem = (ScanItemWrapper)this.items.get(position);
        AppInfoItemBinding binding = resultHolder.binding;
        Intrinsics.checkNotNullParameter(scanItem, "appItem");
        AppInfo appInfo = scanItem.item;
        Function1 itemClick = this.clickListener;
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // If setting displayName throws, the package name is shown instead.
        try {
            binding.appName.setText(appInfo.displayName);
        } catch (Exception e) {
            binding.appName.setText(appInfo.packageName);
        }
        TextView appNameView = binding.appName;
        TextView categoryView = binding.appDescription;
        ImageView iconView = binding.icon;
        // Fall back to the plain name when no label could be shown
        CharSequence text = appNameView.getText();
        // Example: an empty displayName leaves the text empty, so name is shown instead,
        // ellipsised at the end if it is too long.
        if (text == null || text.length() == 0) {
            appNameView.setText(appInfo.name);
            appNameView.setEllipsize(TextUtils.TruncateAt.END);
        }
        try {
            // Throws PackageManager.NameNotFoundException when the package is not installed, so
            // the bundled antivirus drawable is shown instead.
            Drawable applicationIcon = iconView.getContext().getPackageManager().getApplicationIcon(appInfo.packageName);
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
            iconView.setImageDrawable(applicationIcon);
        } catch (Exception e) {
            e.printStackTrace();
            iconView.setImageResource(R.drawable.ic_main_antivirus);
        }
        // Category names: index 0 for Chinese, index 1 for every other language
        try {
            // A null categories array, or one too short for the chosen index, throws. For example,
            // a one-element array outside Chinese fails on index 1 and shows Potential Risk.
            if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh")) {
                categoryView.setText("Category: " + appInfo.categories[0]);
            } else {
                categoryView.setText("Category: " + appInfo.categories[1]);
            }
        } catch (Exception e) {
            categoryView.setText("Category: Potential Risk");
        }
        // Set on every bind, so a recycled row gets a listener built from its current item and the
        // callback.
        a_2 listener = new a_2(7, itemClick, scanItem);
        binding.rootLayout.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context rather than the parent's. Attach is false because
        // RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        AppInfoItemBinding res = AppInfoItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(res, "inflate(...)");
        ResultViewHolder holder = new ResultViewHolder(res);
        return holder;
    }
}
