// Stand-in for transport-runtime's TransportInternal.
package app.transport;

public interface TransportInternal {
}
