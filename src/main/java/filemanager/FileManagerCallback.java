package filemanager;

import app.filemanager.FileManagerAdapter;
import app.model.FileItem;
import app.model.FileSection;

import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the file scan's result (the main view model's storage map: section to its files) as the
 * category grid of FileManagerFragment, one (section, file count) row per section in the scan's
 * order, with the sum of the files' sizes beside the count. A section missing from the map shows
 * 0 files.
 */
public final class FileManagerCallback implements Function1<Object, Unit> {
    public final FileManagerFragment fragment;

    public FileManagerCallback(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        Map map = (Map) value;
        FileSection[] order = {FileSection.DOWNLOADS, FileSection.IMAGES, FileSection.VIDEOS, FileSection.AUDIO, FileSection.DOCUMENTS};
        ArrayList items = new ArrayList();
        HashMap<FileSection, Long> sizes = new HashMap<>();
        for (FileSection section : order) {
            Object files = map == null ? null : map.get(section);
            int count = files instanceof Collection ? ((Collection) files).size() : 0;
            items.add(new Pair(section, Integer.valueOf(count)));
            long size = 0;
            if (files instanceof Collection) {
                for (Object file : (Collection) files) size += ((FileItem) file).size;
            }
            sizes.put(section, size);
        }
        FileManagerAdapter adapter = new FileManagerAdapter(items, fragment);
        adapter.sizes.putAll(sizes);
        fragment.binding.recyclerView.setAdapter(adapter);
        return Unit.INSTANCE;
    }
}
