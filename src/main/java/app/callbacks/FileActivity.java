package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/** The activity base the app's screens and dialogs are shown from. */
public abstract class FileActivity extends AppCompatActivity {

    /** Junk files per JunkType (each an ArrayList of FileItem), filled by the junk scan. */
    public final HashMap junkMap = new HashMap();

    /** Total bytes per file-manager category key ("images", "videos", ...), filled by the storage scan. */
    public final HashMap storageSizes = new HashMap();
}
