// Stand-in for Google Mobile Ads' FullScreenContentCallback (b: dismissed, c: failed to show, d: shown).
package j3;

public abstract class u_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }
}
