package app.encoding;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * The tree encoder that JsonPrimitiveEncoder writes its one value into: the Json it encodes for,
 * and putElement, which stores an element under a key. (kotlinx.serialization.json's own
 * AbstractJsonTreeEncoder is private to its file.)
 */
public abstract class AbstractJsonTreeEncoder {
    public final Json json;

    protected AbstractJsonTreeEncoder(Json json) {
        this.json = json;
    }

    public abstract void putElement(String key, JsonElement element);
}
