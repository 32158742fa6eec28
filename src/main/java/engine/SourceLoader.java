package engine;

import model.LoadRequest;

/** Loads from the source: the load in flight, its callback, and the data kept to be cached. */
public final class SourceLoader {
    /** Holds the cache strategy of the current load. */
    public static final class Helper {
        public final CacheStrategy cacheStrategy;

        public Helper(CacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }

    public final Helper helper;
    public final FetchCallback callback;
    public volatile LoadRequest activeLoad;
    public CacheKey cacheKey;
    public Object pendingData;

    public SourceLoader(Helper helper, FetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
