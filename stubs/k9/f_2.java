// Compile-only stand-in for kotlinx.coroutines' ChannelResult.Failed (R8-renamed).
package k9;

public class f_2 {
}
