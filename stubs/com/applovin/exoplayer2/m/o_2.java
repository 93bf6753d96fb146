// Stand-in for an AppLovin ExoPlayer fork video Bundleable (its fromBundle).
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class o_2 {
    public static com.applovin.exoplayer2.g_2 a(Bundle bundle) {
        return null;
    }
}
