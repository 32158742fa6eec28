package h1;

/** Null-safe equality of two values. */
public final class t_2 {
    private t_2() {
    }

    public static boolean d(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
