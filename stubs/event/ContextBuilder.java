// Stand-in for transport-runtime's TransportContext.Builder.
package event;

public class ContextBuilder {
    public byte[] extras;

    public ContextBuilder setBackendName(String name) {
        return this;
    }

    public ContextBuilder setPriority(Object priority) {
        return this;
    }

    /**
     * Returns null, not a TransportContext.
     */
    public Object build() {
        return null;
    }
}
