// Stand-in for the AppLovin MAX SDK configuration (com.applovin.sdk.AppLovinSdkConfiguration); not the real SDK.
package com.applovin.sdk;

/** Handed to SdkInitializationListener; the app reads no member of it. */
public interface AppLovinSdkConfiguration {
}
