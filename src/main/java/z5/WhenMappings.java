/*
 * Maps positions in l1.Kind._values() to case numbers: 6 to 1, 4 to 2, all others 0.
 */
package z5;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[l1.Kind._values().length];
        mapping[6] = 1;
        mapping[4] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
