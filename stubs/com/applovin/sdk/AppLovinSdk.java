// Stand-in for AppLovin's AppLovinSdk: initialisation completes at once, nothing is fetched.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Calls the listener at once on the caller's thread, unlike AppLovin's SDK, which initialises
     * in the background first.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
