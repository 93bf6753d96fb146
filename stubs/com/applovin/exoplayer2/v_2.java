// Stand-in for AppLovin's ExoPlayer fork's Format.
package com.applovin.exoplayer2;

public class v_2 {
}
