// Stand-in for a merged event Runnable of AppLovin's ExoPlayer fork's audio package (obfuscated f0_2).
package com.applovin.exoplayer2.b;

public final class f0_2 implements Runnable {
    public f0_2(Object dispatcher, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
