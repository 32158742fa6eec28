package com.applovin.impl.sdk;

/**
 * Own code that the first commit names com.applovin.impl.sdk.z_2 (not an AppLovin class): the end
 * action of the slide-in animations, numbered by screen (21 antivirus result, 23 calibration
 * success, 24 calibration summary). It captures nothing, so there is nothing left to do when the
 * view has arrived.
 */
public final class z_2 implements Runnable {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
