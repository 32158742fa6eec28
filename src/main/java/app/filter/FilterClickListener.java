/*
 * Handles the two buttons of FilterDialogFragment and picks its action from the position given at
 * construction: 0 checks every filter, and any other value applies the current choice. Both
 * branches work on the owner's items list, which is the same list the dialog's adapter shows, so
 * changes to it appear once the adapter is notified.
 */
package app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Pair;
import z7.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {

    public final int position;
    public final FilterDialogFragment owner;

    public FilterClickListener(
            FilterDialogFragment owner,
            int position
    ) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        FilterDialogFragment owner = this.owner;
        switch (position) {
            // Select all filters click listener
            case 0: {
                ArrayList items = owner.items;
                // The list is rebuilt, not updated in place. Clearing it and re-adding every
                // AppInfo value with TRUE keeps one entry per constant, in declaration order.
                items.clear();
                for (AppInfo filter : AppInfo.values()) {
                    items.add(new Pair(filter, Boolean.TRUE));
                }
                RecyclerView.Adapter adapter = owner.adapter;
                // adapter is only set in onViewCreated. If it is still null, this throws rather
                // than leaving the rebuilt list undrawn.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                break;
            }
            // Apply filters click listener
            default: {
                // Example: items [(A, true), (B, false), (C, true)] filter to checkedItems [(A,
                // true), (C, true)] and then to selected [A, C], which goes to onResult before the
                // sheet closes.
                ArrayList selected = new ArrayList();
                ArrayList checkedItems = new ArrayList();
                for (Object entry : owner.items) {
                    if ((Boolean) ((Pair) entry).getSecond()) {
                        checkedItems.add(entry);
                    }
                }
                for (Object entry : checkedItems) {
                    selected.add(((Pair) entry).getFirst());
                }
                owner.onResult.invoke(selected);
                owner.dismiss();
            }
        }
    }
}
