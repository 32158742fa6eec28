/*
 * Feeds a RecyclerView of file sections: each entry in items is a Pair of a FileSection and a
 * count, bound into a row inflated by onCreateViewHolder. onBindViewHolder writes the section into
 * the row's binding, formats the count text, appends a formatted byte total when sizes holds one
 * for that section, and attaches a click listener built from the holder and the entry. The
 * callback given at construction is passed to every FileViewHolder.
 */
package app.filemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountBindingBase;
import app.model.FileSection;
import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FileManagerAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in, not copied. Each element must be a Pair whose first value is a
     * FileSection and whose second is a Number, or the casts in onBindViewHolder throw.
     */
    public final List items;
    public final FileSectionCallback callback;
    /** The total size in bytes of each section's files, shown beside its count. */
    public final java.util.HashMap<FileSection, Long> sizes = new java.util.HashMap<>();

    public FileManagerAdapter(ArrayList arrayList, FileManagerFragment fileManagerFragment) {
        Intrinsics.checkNotNullParameter(fileManagerFragment, "callback");
        this.items = arrayList;
        this.callback = fileManagerFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        Pair barEntry = (Pair) this.items.get(i);
        Intrinsics.checkNotNullParameter(barEntry, "item");
        FileSection fileSection = (FileSection) barEntry.getFirst();
        CountBindingBase binding = fileViewHolder.binding;
        binding.setItemState(fileSection);
        String valueOf = String.valueOf(((Number) barEntry.getSecond()).intValue());
        String string = fileViewHolder.context.getString(R.string.file_manager_content_count, new Object[]{valueOf});
        binding.count.setText(string);
        // With no entry for the section, the plain count stays. For example, a pair whose second
        // value is 12, with a stored size of 2048, ends with the count_size string built from the
        // count text and formatBytes(2048).
        Long size = sizes.get(fileSection);
        if (size != null) {
            binding.count.setText(fileViewHolder.context.getString(R.string.file_manager_count_size, string, app.util.AppUtils.formatBytes(size)));
        }
        binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(4, fileViewHolder, barEntry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int holderType = FileViewHolder.VIEW_TYPE;
        FileSectionCallback fileManagerFragment = this.callback;
        Intrinsics.checkNotNullParameter(fileManagerFragment, "callback");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int staticFlag = CountBindingBase.STATIC_FLAG;
        // attachToRoot is false because RecyclerView adds the row view itself.
        CountBindingBase itemFileManagerSectionBinding = (CountBindingBase) ViewDataBinding.inflateInternal(from, R.layout.item_file_manager_section, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(itemFileManagerSectionBinding, "inflate(...)");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new FileViewHolder(context, itemFileManagerSectionBinding, fileManagerFragment);
    }
}
