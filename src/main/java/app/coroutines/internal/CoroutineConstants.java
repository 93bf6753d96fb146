/*
 * Holds one shared b0.n_2 instance, created once at class load.
 */
package app.coroutines.internal;

public abstract class CoroutineConstants {
    public static final b0.n_2 EMPTY_LOCK = new b0.n_2();
}
