// Compile-only stand-in for kotlinx.coroutines' ChannelSegment (R8-renamed).
package k9;

public abstract class h_2 {
    public long c;

    public abstract void a();

    public abstract void h();
}
