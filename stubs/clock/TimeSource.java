// Stand-in for transport-runtime's Clock.
package clock;

public interface TimeSource {
    long now();
}
