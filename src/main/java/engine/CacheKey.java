package engine;

import com.bumptech.glide.load.Key;

/** The key a load's data is cached under: its source key and signature. */
public final class CacheKey {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }
}
