// Compile-only stand-in for kotlinx.coroutines' ChannelResult.Closed (R8-renamed).
package k9;

public class e_2 extends f_2 {
    public final Throwable a;

    public e_2(Throwable cause) {
        this.a = cause;
    }
}
