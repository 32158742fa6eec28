package ads;

/** Options an AdController is built from: the format and the config copied from an AdHolder. */
public final class AdOptions {
    public final AdFormat format;
    public Object config;

    public AdOptions(AdFormat format) {
        this.format = format;
    }
}
