// Stand-in for transport-runtime's TransportRuntimeComponent (its TransportRuntime provider).
package app.transport;

import provider.Provider;

public class RuntimeComponent {
    public Provider runtimeProvider;
}
