/*
 * Shows a checklist in a RecyclerView, with one row per kotlin.Pair of a title and a Boolean
 * selection flag. onCreateViewHolder inflates an ItemAppsFilterBinding row into an
 * AppFilterViewHolder that carries the shared FilterDialogCallback. onBindViewHolder then writes
 * the title and icon from the pair and attaches a click listener built from the holder and
 * position. The list is stored as passed, not copied, so a caller that changes it must notify the
 * adapter afterwards.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemAppsFilterBinding;

public final class AppFilterAdapter extends RecyclerView.Adapter {

  public final List dataSet;
  public final FilterDialogCallback filterCallback;

  public AppFilterAdapter(ArrayList dataSet, FilterDialogCallback filterCallback) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "dataSet");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterCallback, "filterCallback");
    this.dataSet = dataSet;
    this.filterCallback = filterCallback;
  }

  public int getItemCount() {
    return this.dataSet.size();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    AppFilterViewHolder appHolder = (AppFilterViewHolder) viewHolder;
    kotlin.Pair entry = (kotlin.Pair) dataSet.get(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "item");
    // A true flag shows ic_apps_selected and a false flag shows ic_apps_undelected; for example
    // ("Camera", true) draws the selected icon beside "Camera".
    int icon = ((Boolean) entry.getSecond()).booleanValue() ?
        R.drawable.ic_apps_selected : R.drawable.ic_apps_undelected;
    appHolder.binding.icon.setImageResource(icon);
    appHolder.binding.title.setText((CharSequence) entry.getFirst());

    // The listener is rebuilt on every bind because RecyclerView recycles holders; keeping the old
    // one would tie the row to the position the holder showed before.
    View.OnClickListener listener = (View.OnClickListener) (new androidx.navigation.c_2(appHolder, position, 1));
    appHolder.binding.container.setOnClickListener(listener);
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    int itemType = AppFilterViewHolder.ITEM_TYPE;
    FilterDialogCallback callback = this.filterCallback;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    ItemAppsFilterBinding binding = ItemAppsFilterBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    Context context = parent.getContext();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    return new AppFilterViewHolder(context, binding, callback);
  }

}
