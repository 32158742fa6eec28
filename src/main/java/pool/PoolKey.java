package pool;

/** A key of a grouped pool; recycle gives a duplicate key back to its own pool. */
public interface PoolKey {
    void recycle();
}
