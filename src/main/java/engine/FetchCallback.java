package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Told when a fetch ends: ready with data, failed, or to be run again on the source executor. */
public interface FetchCallback {
    void onFetchReady(Key key, Object data, DataFetcher fetcher, DataSource source, CacheKey originalKey);

    void onFetchFailed(CacheKey key, Exception e, DataFetcher fetcher, DataSource source);

    void reschedule();
}
