// Stand-in for Google Mobile Ads' AdRequest.Builder.
package app.receiver;

import android.os.Bundle;

public class AdRequestBuilder {
    public AdRequestBuilder(int unused) {
    }

    /** addNetworkExtrasBundle */
    public AdRequestBuilder h(Bundle extras) {
        return this;
    }
}
