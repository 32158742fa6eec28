/*
 * Declares a final subtype of f_2 directly, not through BaseDescriptor.
 */
package app.info.model;

import t8.f_2;

public final class PrimitiveDescriptor extends f_2 {

}
