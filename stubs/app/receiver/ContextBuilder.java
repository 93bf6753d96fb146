// Stand-in for transport-runtime's TransportContext.Builder under the name ServiceRuntime uses; the same thing as event.ContextBuilder.
package app.receiver;

import app.transport.TransportContext;

public class ContextBuilder extends event.ContextBuilder {
    @Override
    public TransportContext build() {
        // Returns null here; transport-runtime's builder returns a TransportContext.
        return null;
    }
}
