// Stand-in for transport-runtime's WorkScheduler under the name ServiceFactory uses; the same thing as scheduling.UploadScheduler.
package store;

public interface WorkScheduler extends scheduling.UploadScheduler {
}
