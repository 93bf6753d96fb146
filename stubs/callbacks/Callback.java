// Stand-in for a library loader-callback type named in app.wake.AppHelpers's abstract hooks.
package callbacks;

public interface Callback {
}
