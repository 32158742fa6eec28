package app.holder;

import app.animation.AnimationState;

/**
 * Holds one final reference set at construction; null is not rejected.
 */
public final class ModelHolder {
    public final AnimationState model;

    public ModelHolder(AnimationState modelHolder) {
        this.model = modelHolder;
    }
}
