// Stand-in for transport-runtime's WorkInitializer (its executor).
package store;

import java.util.concurrent.Executor;

public class WorkInitializer {
    public Executor executor;
}
