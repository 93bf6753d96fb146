// Compile-only stand-in for androidx.datastore's SimpleActor (R8-renamed; its message queue is private).
package l2;

public abstract class h_2 {
    public k9.d_2 c;
}
