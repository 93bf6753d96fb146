// Stand-in for Google Mobile Ads' AdRequest.
package j3;

import app.receiver.AdRequestBuilder;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
