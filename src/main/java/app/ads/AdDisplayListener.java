package app.ads;

/**
 * What the app-open ad callbacks hold their listener as; every listener they are given is an
 * AdViewController.
 */
public interface AdDisplayListener {
}
