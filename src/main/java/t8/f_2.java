package t8;

/**
 * Common base the first commit names t8.f_2 for the descriptor kinds of app.info.model
 * (BaseDescriptor, ObjectDescriptor, PrimitiveDescriptor). No caller reads a member of it.
 */
public abstract class f_2 {
}
