// Compile-only stand-in for kotlinx.coroutines' ChannelResult companion holding the failed marker (R8-renamed).
package k9;

public final class g_2 {
    public static f_2 a;
}
