// Stand-in for AppLovin's ExoPlayer fork's ListenerSet (its Event as a_2).
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
