/*
 * OpenAdsManager implements this, because MaxAppOpenAdLoader passes it where an AdViewController
 * is required.
 */
package app.ads;

/**
 * A screen's banner, paused while a full-screen ad shows and resumed after it.
 */
public interface AdViewController extends AdDisplayListener {
    void pauseAds();

    void resumeAds();
}
