// Stand-in for transport-runtime's DaggerTransportRuntimeComponent builder.
package work;

import android.content.Context;

import app.transport.RuntimeComponent;

public class ComponentBuilder {
    public Context context;

    /**
     * Builds even without a context; the Dagger builder throws.
     */
    public RuntimeComponent build() {
        return new RuntimeComponent();
    }
}
