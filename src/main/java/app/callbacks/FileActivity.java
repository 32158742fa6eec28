package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * The activity base the app's screens and dialogs are shown from. It holds the state of the file
 * operations run from it: the storage sizes and junk map a scan finds (published to the listeners,
 * which are the activity itself when it implements them), the callback of a running copy or move,
 * the folder a picker was opened for, and the callback parked while the system delete prompt is
 * shown.
 */
public abstract class FileActivity extends AppCompatActivity {
    public static Function1 pendingCallback;

    public Function1 completionCallback;
    public String pendingPath;
    /** Held here because CopyMoveTask keeps its listener only weakly. */
    public final CopyListener copyListener = new CopyListener(this);
    public final HashMap storageSizes = new HashMap();
    public final HashMap junkMap = new HashMap();
    public StorageMapListener storageMapListener = this instanceof StorageMapListener ? (StorageMapListener) this : null;
    public JunkMapListener junkMapListener = this instanceof JunkMapListener ? (JunkMapListener) this : null;

    /**
     * The file itself when nothing is there yet, otherwise the first free "name(n).ext" beside
     * it, counting n from 1.
     */
    public File getUniqueFile(File file) {
        if (!file.exists()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File parent = file.getParentFile();
        int n = 1;
        File candidate;
        do {
            candidate = new File(parent, base + "(" + n + ")" + ext);
            n++;
        } while (candidate.exists());
        return candidate;
    }
}
