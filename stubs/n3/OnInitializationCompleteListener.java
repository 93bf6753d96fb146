// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package n3;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
