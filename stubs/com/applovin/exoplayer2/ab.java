// Stand-in for a type of AppLovin's ExoPlayer fork's analytics events (obfuscated ab).
package com.applovin.exoplayer2;

public class ab {
}
