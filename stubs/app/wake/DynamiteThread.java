// Stand-in for GMS dynamite's class-loader thread, started by app.wake.AppHelpers.getDynamiteClassLoader.
package app.wake;

public class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
