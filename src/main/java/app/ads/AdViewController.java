package app.ads;

/**
 * A screen's banner, paused while a full-screen ad shows and resumed after it.
 */
public interface AdViewController {
    void pauseAds();

    void resumeAds();
}
