/*
 * RecyclerView adapter that shows a list of AppSectionModel items as dashboard tiles.
 * onCreateViewHolder inflates item_dashboard through data binding and gives each holder the
 * fragment as its SectionCallback. onBindViewHolder binds the section and its AppSectionState to
 * the layout and sets a click listener for each tile.
 */
package app.dashboard;

import androidx.databinding.DataBindingUtil;
import com.utils.antivirustoolkit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppSectionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

/**
 * Adapter for the dashboard app-section grid.
 */
public final class SectionAdapter extends RecyclerView.Adapter {

  public final List sections;
  public final SectionCallback callback;

  /**
   * The list is kept by reference, so later changes to it show only after the adapter is notified.
   */
  public SectionAdapter(List sections, DashboardFragment callback) {
    this.sections = sections;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return sections.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    SectionViewHolder holder = (SectionViewHolder) viewHolder;
    AppSectionModel section = (AppSectionModel) sections.get(i);
    Intrinsics.checkNotNullParameter(section, "section");
    // valueOf throws IllegalArgumentException if the model's section string names no
    // AppSectionState constant; for example, a section of "JUNK" resolves to JUNK.
    AppSectionState state = AppSectionState.valueOf(section.section);
    AppSectionBinding binding = holder.binding;
    binding.setViewModel(state);
    binding.setSection(section);
    // A new listener is built on every bind and carries the holder and this position's section, so
    // a recycled view reports the item it was last bound to.
    binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(10, holder, section));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    int i = SectionViewHolder.DEFAULT_VIEW_TYPE;
    SectionCallback callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "callback");
    // attachToParent is false because RecyclerView adds the view itself.
    AppSectionBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dashboard, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    return new SectionViewHolder(context, binding, callback);
  }
}
