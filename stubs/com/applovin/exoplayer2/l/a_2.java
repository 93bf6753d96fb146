// Stand-in for AppLovin's ExoPlayer fork's Assertions.
package com.applovin.exoplayer2.l;

public final class a_2 {
    public static <T> T checkNotNull(T value) {
        // Passes null through, unlike ExoPlayer's Assertions.checkNotNull, which throws
        // NullPointerException.
        return value;
    }
}
