// Stand-in for material's SideSheetBehavior state-setting Runnable.
package deferred;

public final class StateTask implements Runnable {
    public StateTask(Object behavior, int state, int kind) {
    }

    @Override
    public void run() {
    }
}
