/*
 * Lookup table from AppSectionState ordinal to a switch case number, built once when the class
 * loads. Each entry is written inside its own NoSuchFieldError guard, and slots that are never
 * written stay 0.
 */
package splash;

import app.model.AppSectionState;

/**
 * Switch mapping from {@link AppSectionState} ordinals to case numbers.
 */
public abstract class SectionTypeMapping {

  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized by the number of constants, giving one slot per ordinal.
    int[] mapping = new int[AppSectionState.values().length];
    try {
      AppSectionState state = AppSectionState.JUNK;
      // For example, the constant with ordinal 4 maps to case 1, and ordinal 0 maps to case 2.
      mapping[4] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[7] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[1] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[5] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[3] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[8] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      AppSectionState state = AppSectionState.JUNK;
      mapping[2] = 8;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
