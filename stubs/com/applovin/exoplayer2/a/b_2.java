// Stand-in for AppLovin's ExoPlayer fork's AnalyticsListener (its EventTime as a_2).
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }
}
