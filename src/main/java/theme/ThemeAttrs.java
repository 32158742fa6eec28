package theme;

/**
 * Ids are kept ascending, as styled-attribute lookups expect sorted ids.
 */
public abstract class ThemeAttrs {
    // Attribute resource ids
    public static final int[] ATTRS = {2130969107, 2130969109, 2130969110};
}
