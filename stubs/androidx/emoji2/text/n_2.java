// Stand-in for an R8-merged Runnable filed under emoji2 (obfuscated n_2); emoji2 is not on the build path.
package androidx.emoji2.text;

public final class n_2 implements Runnable {
    public n_2(Object first, Object second, Object third, int kind) {
    }

    @Override
    public void run() {
    }
}
