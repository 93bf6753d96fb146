// Stand-in for AppLovin's AppLovinSdkSettings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
