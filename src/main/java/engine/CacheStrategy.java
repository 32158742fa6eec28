package engine;

import com.bumptech.glide.load.DataSource;

/** Says whether data from a source is written to the disk cache. */
public interface CacheStrategy {
    boolean isCacheable(DataSource source);
}
