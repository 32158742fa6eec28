package com.utils.antivirustoolkit.info;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.SensorItemBinding2;
import app.info.ui.InfoViewHolder;

/** What the info screens' tests read off the running app. */
final class InfoScreens {
    private InfoScreens() {
    }

    /** The fragment the navigation host shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The label to value rows of an info list (item_info rows) as the screen shows them. */
    static Map<String, String> rows(RecyclerView list) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            SensorItemBinding2 binding = ((InfoViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
            rows.put(binding.dataView.getText().toString(), binding.titleView.getText().toString());
        }
        return rows;
    }

    /** Runs the app as a device does until what a background thread of its hands back has come. */
    static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            com.utils.antivirustoolkit.Start.runFor(10);
        }
    }
}
