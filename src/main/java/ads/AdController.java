package ads;

import android.content.Context;

/** The controller an AdHolder gets once its options are set (ResourceHolder.initConfig). */
public final class AdController {
    public final Context context;
    public final AdOptions options;

    public AdController(Context context, AdOptions options) {
        this.context = context;
        this.options = options;
    }
}
