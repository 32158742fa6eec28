package pool;

/** Hands out arrays of at least the asked size. */
public interface ByteArrayPool {
    <T> T obtain(Class<T> type, int size);
}
