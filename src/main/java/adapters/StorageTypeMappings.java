package adapters;

import app.model.ListItem;

/**
 * Switch table for a memory row's storage kind, indexed by ListItem ordinal: apps 1, images 2,
 * videos 3, audios 4, system 5. Every other kind (free, used, total, percentage, other) is 0 and
 * takes the "other" branch of MemoryItemBindingImpl's switches.
 */
public final class StorageTypeMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[ListItem.values().length];
        mapping[ListItem.APP.ordinal()] = 1;
        mapping[ListItem.IMAGE.ordinal()] = 2;
        mapping[ListItem.VIDEO.ordinal()] = 3;
        mapping[ListItem.AUDIO.ordinal()] = 4;
        mapping[ListItem.SYSTEM.ordinal()] = 5;
        $EnumSwitchMapping$1 = mapping;
    }

    private StorageTypeMappings() {
    }
}
