// Stand-in for transport-runtime's TransportContext under the name ServiceRuntime uses; the same thing as context.EventContext.
package app.transport;

import app.receiver.ContextBuilder;

public class TransportContext extends context.EventContext {
    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
