package model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** One load: the key its data belongs to and the fetcher that gets it. */
public final class LoadRequest {
    public final Key key;
    public final DataFetcher fetcher;

    public LoadRequest(Key key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
