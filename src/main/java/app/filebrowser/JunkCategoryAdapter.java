/*
 * Shows one row per junk category held in a map from JunkType to its file list, with a label and
 * the total size of that category. Row order is the map's key order, re-read as a list in both
 * getItemCount and onBindViewHolder, so the map must not change between them without the adapter
 * being notified. When a category has no files, the size for ordinals 2, 5 and 6 falls back to the
 * supplied Triple. Tapping a non-empty row hands its JunkType to onItemClick through a kind-0
 * JunkActionClickListener.
 */
package app.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackLambda;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.model.JunkType;

import app.model.FileItem;

import app.util.AppUtils;

public final class JunkCategoryAdapter extends RecyclerView.Adapter {

    public final int layoutRes = R.layout.item_junk_dir;
    public final HashMap itemsByCategory;

    /**
     * Fallback sizes for empty categories: first is used for ordinal 6, second for ordinal 2,
     * third for ordinal 5; a null Triple means 0.
     */
    public final kotlin.Triple sizes;
    /**
     * When true, every row shows the text Demo instead of a size.
     */
    public final boolean demoMode;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public JunkCategoryAdapter(
        HashMap items,
        boolean demoMode,
        kotlin.Triple sizes,
        CallbackLambda callback
    ) {
        super();
        this.itemsByCategory = items;
        this.demoMode = demoMode;
        this.sizes = sizes;
        this.onItemClick = callback;
    }

    @Override
    public final int getItemCount() {

       Set keySet = this.itemsByCategory.keySet();
        // Equals the number of categories in the map, whether or not their lists are empty.
        return kotlin.collections.CollectionsKt.toList(keySet).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final JunkDirViewHolder junkDirViewHolder = (JunkDirViewHolder) holder;

        final HashMap hashMap;
        long categorySize;

        final JunkType junkType;
        final List list;
        long sum = 0;

        hashMap = this.itemsByCategory;
       Set keySet = hashMap.keySet();
        Object obj = kotlin.collections.CollectionsKt.toList(keySet).get(position);

         junkType = (JunkType) obj;
       Object orDefault = hashMap.getOrDefault(junkType, new ArrayList<>());

        list = (List) orDefault;

        // Sums the sizes of the category's files, e.g. files of 1200 and 800 bytes give 2000.
        for (FileItem next : (List<FileItem>) list) {
            sum += next.size;
        }

        // Only empty categories use the Triple; for example an empty list with ordinal 6 shows
        // sizes.first, and with a null Triple shows 0. Empty categories of other ordinals keep the
        // sum of 0.
        if (list.isEmpty()) {

            kotlin.Triple cardInfo = this.sizes;
            // Switch on JunkType ordinals.
            switch (junkType.ordinal()) {

                case 2:
                     if (cardInfo != null) {
                        categorySize = ((Number) cardInfo.getSecond()).longValue();
                     } else {
                       categorySize = 0;
                     }
                     sum = categorySize;
                    break;

                case 5:
                     if (cardInfo != null) {
                         categorySize = ((Number) cardInfo.getThird()).longValue();
                     } else {
                        categorySize = 0;
                     }

                     sum = categorySize;
                    break;

                case 6:
                     if (cardInfo != null) {
                         categorySize = ((Number) cardInfo.getFirst()).longValue();
                     } else {
                        categorySize = 0;
                     }

                     sum = categorySize;
                    break;

                default:
                    break;
            }
        }

       String nameStr = "";

        // Ordinals without a case here get an empty label.
        switch (junkType.ordinal()) {
            case 1:
                nameStr = "Logs";
                break;
            case 2:
                nameStr = "Temp";
                break;
            case 5:
                nameStr = "Usage";
                break;
            case 6:
                nameStr = "APK";
                break;
            case 7:
                nameStr = "Empty folders";
                break;
            default:
                break;
        }


        junkDirViewHolder.nameView.setText(nameStr);

        if (this.demoMode)
            junkDirViewHolder.sizeView.setText("Demo");
        else
            junkDirViewHolder.sizeView.setText(AppUtils.formatBytes(sum));

        // Clearing the listener matters because holders are recycled: without it, an empty row
        // could keep the click handler bound for an earlier non-empty category.
        if (list.isEmpty()) {
            junkDirViewHolder.junkItemView.setOnClickListener(null);
            return;
        }
        junkDirViewHolder.junkItemView.setOnClickListener(new JunkActionClickListener(list, this, 0, junkType));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

       final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

       final View inflate = from.inflate(this.layoutRes, viewGroup, false);
        Objects.requireNonNull(inflate);
        return new JunkDirViewHolder(inflate);
    }
}
