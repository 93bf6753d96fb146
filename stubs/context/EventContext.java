// Stand-in for transport-runtime's TransportContext.
package context;

import event.ContextBuilder;

public class EventContext {
    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
