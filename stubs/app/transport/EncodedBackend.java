// Stand-in for transport-runtime's EncodedDestination.
package app.transport;

public class EncodedBackend extends backend.Backend {
}
