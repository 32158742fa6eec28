/*
 * Handles two actions of a FilterAppsDialog, chosen by the int stored as position. Value 0
 * rebuilds the dialog's items with every name selected and redraws the list. Any other value
 * passes the names still selected to the dialog's listener and then dismisses the dialog. Both
 * paths read and write the dialog's own fields, so the dialog's adapter must be set before a reset
 * click, or the click fails with an uninitialized-property exception.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FilterClickListener implements View.OnClickListener {

   public final int position;
   public final FilterAppsDialog owner;

   public FilterClickListener(FilterAppsDialog filteredapp, int position) {
      this.position = position;
      this.owner = (FilterAppsDialog) filteredapp;
   }

   public final void onClick(View view) {
      FilterAppsDialog dialog = this.owner;
      switch(this.position) {
         case 0: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
            ArrayList items = dialog.items;
            items.clear();
            List allNames = dialog.allNames;
            // When allNames is null, items stays empty after clear().
            if (allNames != null) {
               // Select every entry again
               for (String name : (List<String>) allNames) {
                  items.add(new kotlin.Pair(name, Boolean.TRUE));
               }
            }
            RecyclerView.Adapter adapter = dialog.adapter;
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            adapter.notifyDataSetChanged();
            return;
         }
         default: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
            ArrayList sortedFolderList = new ArrayList<>();
            ArrayList items = dialog.items;
            ArrayList selectedItems = new ArrayList<>();

            // Order is kept: items ("A", true), ("B", false), ("C", true) produce ["A", "C"],
            // which reach the listener before dismiss() runs.
            for (Object element : items) {
               if ((Boolean) ((kotlin.Pair) element).getSecond()) {
                  selectedItems.add(element);
               }
            }

            for (kotlin.Pair entry : (ArrayList<kotlin.Pair>) selectedItems) {
               sortedFolderList.add(entry.getFirst());
            }

            dialog.listener.invoke(sortedFolderList);
            dialog.dismiss();
            return;
         }
      }
   }
}
