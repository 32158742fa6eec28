// Stand-in for the AppLovin MAX SDK settings (com.applovin.sdk.AppLovinSdkSettings); not the real SDK.
package com.applovin.sdk;

/** Keeps the one setting the app writes; nothing reads it back. */
public final class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled;

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }
}
