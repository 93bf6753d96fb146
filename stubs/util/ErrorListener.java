// Stand-in for a library error-listener callback.
package util;

public interface ErrorListener {
    void a(Exception exception);
}
