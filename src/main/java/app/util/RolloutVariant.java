package app.util;

/** A rollout id and the variant id assigned in it; ResourceHolder.build makes one when both are set. */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
