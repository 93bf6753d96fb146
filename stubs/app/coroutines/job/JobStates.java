// Stand-in for kotlinx.coroutines' internal JobSupport completion symbols.
package app.coroutines.job;

public final class JobStates {
    public static final Object ALREADY_COMPLETE = new Object();
    public static final Object WAITING_CHILDREN = new Object();
    public static final Object RETRY = new Object();
}
