// Stand-in for AppLovin's ExoPlayer fork's Util (acV = SDK_INT, R = castNonNull).
package com.applovin.exoplayer2.l;

public final class ai {
    /**
     * Stays 0 unless set, unlike ExoPlayer's Util.SDK_INT, which holds the device's API level.
     */
    public static int acV;

    public static <T> T R(T value) {
        return value;
    }
}
