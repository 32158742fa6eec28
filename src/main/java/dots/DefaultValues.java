package dots;

import android.graphics.Color;

/** Defaults of the dots loading views. */
public final class DefaultValues {
    /** Dot colour when the layout sets none. */
    public static final int DEFAULT_COLOR = Color.parseColor("#FFFFFF");

    private DefaultValues() {
    }
}
