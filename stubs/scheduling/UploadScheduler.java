// Stand-in for transport-runtime's WorkScheduler.
package scheduling;

import transport.UploadTarget;

public interface UploadScheduler {
    void schedule(UploadTarget target, int attempt, boolean force);
}
