// Stand-in for AppLovin's ExoPlayer fork's DecoderCounters.
package com.applovin.exoplayer2.c;

public class e_2 {
    public void he() {
    }
}
