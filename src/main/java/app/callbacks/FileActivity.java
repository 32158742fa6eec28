package app.callbacks;

import android.content.Intent;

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
    /** Request code of the system prompt confirming a MediaStore delete (see CopyMoveTask). */
    public final int deleteRequestCode = 1003;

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

    /** The answer to the delete prompt goes to the parked pendingCallback: true when confirmed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == deleteRequestCode && pendingCallback != null) {
            Function1 callback = pendingCallback;
            pendingCallback = null;
            callback.invoke(resultCode == RESULT_OK);
        }
    }
}
