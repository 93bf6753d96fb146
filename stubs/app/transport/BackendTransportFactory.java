// Stand-in for transport-runtime's TransportFactoryImpl.
package app.transport;

import java.util.Set;

public class BackendTransportFactory {
    /**
     * Keeps none of its arguments; transport-runtime's factory stores them to build transports.
     */
    public BackendTransportFactory(Set supportedEncodings, TransportContext context, TransportInternal runtime) {
    }
}
