// Stand-in for a library animation frame-callback type named in app.wake.AppHelpers's abstract hooks.
package animation;

public interface FrameCallback {
}
