package ads;

/** Holds an ad config and, after ResourceHolder.initConfig, the controller built from it. */
public final class AdHolder {
    public Object config;
    public AdController controller;
}
