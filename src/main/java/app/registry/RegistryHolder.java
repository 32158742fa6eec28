/*
 * Builds one shared TaggedHolder when the class is first initialised. Its AdapterRegistryBuilder
 * maps both RegistryHolder and RegistryEntry to the single AnimationState instance, and the holder
 * is created with the tag 22.
 */
package app.registry;

import app.crashlytics.internal.TaggedHolder;

import encoding.AdapterRegistryBuilder;

public abstract class RegistryHolder {

    public static final TaggedHolder registry;

    static {
        final AdapterRegistryBuilder adapterRegistryBuilder = new AdapterRegistryBuilder();
        final AnimationState animationState = AnimationState.INSTANCE;
        adapterRegistryBuilder.register(RegistryHolder.class, animationState);
        adapterRegistryBuilder.register(RegistryEntry.class, animationState);
        registry = new TaggedHolder(adapterRegistryBuilder, 22);
    }
}
