package pool;

import java.util.ArrayList;

/** One group of a grouped linked map: a key, its values, and the links of a circular list. */
public final class GroupEntry {
    public final PoolKey key;
    public ArrayList values;
    public GroupEntry previous;
    public GroupEntry next;

    public GroupEntry(PoolKey key) {
        this.key = key;
        // A new entry is linked to itself, so unlinking it before it is placed changes nothing.
        this.previous = this;
        this.next = this;
    }
}
