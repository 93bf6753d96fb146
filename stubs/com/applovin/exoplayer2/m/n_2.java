// Stand-in for AppLovin's ExoPlayer fork's VideoRendererEventListener (its EventDispatcher as a_2).
package com.applovin.exoplayer2.m;

public interface n_2 {
    final class a_2 {
        public static void e(a_2 dispatcher, String name, long first, long second) {
        }

        public static void h(a_2 dispatcher, Object value, long time) {
        }
    }
}
