// Compile-only stand-in for androidx.cardview's CardViewDelegate (package-private there; R8-renamed).
package r9;

public abstract class h_2 {
    public Object b;
    public Object c;

    public abstract void u(int left, int top, int right, int bottom);
}
