// Stand-in for Google Mobile Ads' AdListener (banner load and click callbacks).
package j3;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(a_2 error) {
    }

    public void onAdClicked() {
    }
}
