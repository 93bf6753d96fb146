// Compile-only stand-in for kotlinx.coroutines' Waiter (R8-renamed).
package i9;

public interface q1_2 {
    void a(k9.h_2 segment, int index);
}
