/*
 * Declares a final subtype of BaseDescriptor that adds no members.
 */
package app.info.model;

public final class ObjectDescriptor extends BaseDescriptor {

}
