// Stand-in for AppLovin's ExoPlayer fork Bundleable (with its Creator as a_2).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
