package d1;

import android.util.Log;

/** The logger for parse failures: a is the shared instance, b(tag, e) logs e as an error. */
public final class c_2 {
    public static final c_2 a = new c_2();

    public void b(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
