package app.holder;

/**
 * Holds one final reference set at construction; null is not rejected. The speed test puts its
 * SpeedTestApi here, the Boolean/Int/Long collectors read an app.animation.AnimationState from it.
 */
public final class ModelHolder {
    public final Object model;

    public ModelHolder(Object modelHolder) {
        this.model = modelHolder;
    }
}
