package androidx.navigation;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppFilterViewHolder;
import app.dialog.FilterAppsDialog;
import app.dialog.SelectableAppViewHolder;
import app.dialog.SortAppsDialog;
import app.filter.FilterItemViewHolder;
import app.filter.SelectedFilterViewHolder;
import app.model.AppsSortOrder;
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;
import kotlin.Pair;

/**
 * Own click listener of the filter and sort sheets' rows (not a navigation class): the row at
 * position of the holder's adapter, a list of (value, flag) pairs, was clicked.
 * Kinds: 1 folder filter row (FilterAppsDialog), 2 file sort row (SortAppsDialog),
 * 3 permission filter row (FilterDialogFragment), 4 apps sort row (AppsSortDialogFragment).
 * Filter rows toggle their checked flag; sort rows apply their order and close the sheet.
 */
public final class c_2 implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int kind;

    public c_2(RecyclerView.ViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (adapter == null) {
            return;
        }
        switch (kind) {
            case 1: {
                List dataSet = ((app.dialog.AppFilterAdapter) adapter).dataSet;
                toggle(dataSet, adapter);
                // The file list shows the folders that are checked now.
                ArrayList<Object> checked = new ArrayList<>();
                for (Object o : dataSet) {
                    Pair entry = (Pair) o;
                    if ((Boolean) entry.getSecond()) {
                        checked.add(entry.getFirst());
                    }
                }
                Object callback = ((AppFilterViewHolder) holder).callback;
                if (callback instanceof FilterAppsDialog) {
                    ((FilterAppsDialog) callback).listener.invoke(checked);
                }
                break;
            }
            case 2: {
                List dataSet = ((app.dialog.AppFilterMultiAdapter) adapter).dataSet;
                Object order = ((Pair) dataSet.get(position)).getFirst();
                Object callback = ((SelectableAppViewHolder) holder).callback;
                if (callback instanceof SortAppsDialog) {
                    ((SortAppsDialog) callback).getListener().invoke(order);
                    ((SortAppsDialog) callback).dismiss();
                }
                break;
            }
            case 3:
                toggle(((app.filter.FilterItemAdapter) adapter).dataSet, adapter);
                break;
            case 4: {
                List dataSet = ((app.filter.FilterAdapter) adapter).dataSet;
                AppsSortOrder order = (AppsSortOrder) ((Pair) dataSet.get(position)).getFirst();
                Object callback = ((SelectedFilterViewHolder) holder).callback;
                if (callback instanceof DialogFragment) {
                    DialogFragment dialog = (DialogFragment) callback;
                    Fragment parent = dialog.getParentFragment();
                    // The apps screen observes its sort mode and sorts the list again.
                    if (parent instanceof BraroRaFragment) {
                        ((BraroRaFragment) parent).viewModel.sortMode.setValue(order);
                    }
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }

    /** Flips the flag of the pair at position. */
    private void toggle(List dataSet, RecyclerView.Adapter<?> adapter) {
        Pair entry = (Pair) dataSet.get(position);
        boolean checked = (Boolean) entry.getSecond();
        dataSet.set(position, new Pair(entry.getFirst(), !checked));
        adapter.notifyItemChanged(position);
    }
}
