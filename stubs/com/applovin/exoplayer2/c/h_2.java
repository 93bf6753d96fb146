// Stand-in for AppLovin's ExoPlayer fork's DecoderReuseEvaluation.
package com.applovin.exoplayer2.c;

public class h_2 {
}
