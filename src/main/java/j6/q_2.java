package j6;

import android.content.Context;
import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;

/** Supplies the Volley cache folder ("volley" under the app's cache dir) of context; kind 3 is that use. */
public class q_2 implements DiskBasedCache.FileSupplier {
    private final Context context;
    private final int kind;

    public q_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
