/*
 * Exposes one public static array of seven int ids, listed in ascending order.
 */
package app.injection;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130968760, 2130968763, 2130969205, 2130969608, 2130969624, 2130970074, 2130970079};
}
