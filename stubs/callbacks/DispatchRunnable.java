// Stand-in for a merged event Runnable of AppLovin's ExoPlayer fork (a dispatcher, a kind, a name).
package callbacks;

public final class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object dispatcher, int kind, String name) {
    }

    @Override
    public void run() {
    }
}
