// Stand-in for transport-runtime's Uploader transaction lambda (recordNextCallTime), merged into AppLovin's ExoPlayer fork's package.
package com.applovin.exoplayer2.a;

public final class l_2 {
    public l_2(long time, Object target) {
    }
}
