package ads;

/** Ad formats an AdOptions is made for; ResourceHolder kind 12 asks for an interstitial. */
public enum AdFormat {
    INTERSTITIAL
}
