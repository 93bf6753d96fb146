// Stand-in for transport-runtime's Clock under the name ServiceRuntime uses; the same thing as clock.TimeSource.
package time;

public interface Clock extends clock.TimeSource {
}
