// Stand-in for AppLovin's ExoPlayer fork's merged Bundleable.Creator.
package creators;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class BundleCreator implements g_2.a_2 {
    public BundleCreator(int kind) {
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return null;
    }
}
