package w5;

/** Hash spreading for power-of-two tables. */
public final class c_2 {
    private c_2() {
    }

    /** key's hash code (0 for null) with its bits spread, so that masking keeps a well mixed index. */
    public static int M(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return (int) (0x1b873593L * Integer.rotateLeft((int) (h * 0xcc9e2d51L), 15));
    }
}
