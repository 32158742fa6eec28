/*
 * Pushes storage statistics gathered on FileActivity into the MainActivity view model. Action 0
 * rebuilds activity.storageSizes, keyed by category strings, into a map keyed by FileSection and
 * stores it in storageMap. Any other action stores activity.junkMap in junkMap as it is. Each step
 * does nothing while the matching listener field on the activity is null.
 */
package app.callbacks;

import com.utils.antivirustoolkit.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StorageMapUpdater implements Runnable {
    public final int action;
    public final FileActivity activity;

    public StorageMapUpdater(FileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        FileActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // The listener field only gates the update and supplies the view model; it
                    // must be a MainActivity, or the cast throws ClassCastException.
                    StorageMapListener listener = activity.storageMapListener;
                    if (listener != null) {
                        HashMap storageSizes = activity.storageSizes;
                        MainActivity mainActivity = (MainActivity) listener;
                        // A new map is built on every run, with the size values passed through
                        // unchanged; for example, {"images": 120, "apps": 40} becomes {IMAGES:
                        // 120}.
                        HashMap map = new HashMap<>();
                        // Translate the category keys into FileCategory values, unknown keys are dropped
                        for (Map.Entry entry : (Set<Map.Entry>) storageSizes.entrySet()) {
                            // Keys must match exactly and are case-sensitive. "audio" maps to
                            // AUDIO. A null key would throw NullPointerException from the string
                            // switch.
                            switch ((String) entry.getKey()) {
                                case "images":
                                    {
                                        map.put(app.model.FileSection.IMAGES, entry.getValue());
                                        continue;
                                    }
                                case "videos":
                                    {
                                        map.put(app.model.FileSection.VIDEOS, entry.getValue());
                                        continue;
                                    }
                                case "audio":
                                    {
                                        map.put(app.model.FileSection.AUDIO, entry.getValue());
                                        continue;
                                    }
                                case "documents":
                                    {
                                        map.put(app.model.FileSection.DOCUMENTS, entry.getValue());
                                        continue;
                                    }
                                case "downloads":
                                    {
                                        map.put(app.model.FileSection.DOWNLOADS, entry.getValue());
                                        continue;
                                    }
                                default:
                                    continue;
                            }
                        }
                        // Set even when no key matched, in which case the view model receives an
                        // empty map.
                        mainActivity.getViewModel().storageMap.setValue(map);
                    }
                    return;
                }
            default:
                {
                    JunkMapListener listener = activity.junkMapListener;
                    if (listener != null) {
                        HashMap junkMap = activity.junkMap;
                        MainActivity mainActivity = (MainActivity) listener;
                        // Unlike the storage branch, the activity's own junkMap instance is handed
                        // over without conversion, so it keeps its original key type.
                        mainActivity.getViewModel().junkMap.setValue(junkMap);
                    }
                    return;
                }
        }
    }
}
