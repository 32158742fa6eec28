/*
 * Feeds the intro carousel. It reports a fixed 1000 items and maps each position onto the section
 * list by modulo, so a short list repeats as the auto-scroller advances. Each holder binds an
 * action card to its section and gets a click listener built from the holder and that section.
 */
package app.intro;

import androidx.databinding.DataBindingUtil;
import com.utils.antivirustoolkit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionCardBinding;

import java.util.List;

import app.model.AppSectionState;
import kotlin.jvm.internal.Intrinsics;

public final class IntroSectionAdapter extends RecyclerView.Adapter {
   /**
    * Source sections. The list must not be empty, because binding divides by its size.
    */
   public final List sections;
   public final IntroCallback callback;

   public IntroSectionAdapter(List sections, IntroCallback callback) {
      super();
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.sections = sections;
      this.callback = callback;
   }

   @Override
   public final int getItemCount() {
      // Fixed count, independent of the number of sections. AutoScrollRunnable wraps its index at
      // this same value.
      return 1000;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      IntroSectionViewHolder holder = (IntroSectionViewHolder) viewHolder;
      List sections = this.sections;
      // Modulo repeats the list. With 3 sections, position 7 binds the section at index 1, since 7
      // % 3 = 1.
      AppSectionState section = (AppSectionState) sections.get(position % sections.size());
      Intrinsics.checkNotNullParameter(section, "section");
      ActionCardBinding binding = holder.binding;
      binding.setUiState(section);
      // A new listener is made on each bind, capturing this holder and the current section, so a
      // recycled card uses the section it now shows.
      binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(11, holder, section));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The incoming viewType is overwritten; every holder uses the single type 0.
      viewType = IntroSectionViewHolder.VIEW_TYPE;
      IntroCallback callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "callback");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflates without attaching to parent, since RecyclerView adds item views itself.
      ActionCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_intro, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      return new IntroSectionViewHolder(context, binding, callback);
   }
}
