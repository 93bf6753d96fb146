// Stand-in for firebase-installations's FirebaseInstallations (the members its token refresh uses).
package installation;

import com.google.firebase.installations.FirebaseInstallationsException;

import core.AppInstance;
import persistence.InstallationEntry;

public class InstallationManager {
    public static final Object lock = new Object();
    public AppInstance app;
    public Store store;

    public InstallationEntry registerInstallation(InstallationEntry entry) throws FirebaseInstallationsException {
        // Returns the entry unchanged and never throws, while Firebase Installations registers it
        // with its server and returns an updated entry.
        return entry;
    }

    public InstallationEntry refreshAuthToken(InstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    public void notifyFailure() {
    }

    public void saveEntry(InstallationEntry entry) {
    }

    public void updateCachedEntry(InstallationEntry previous, InstallationEntry updated) {
    }

    public void updateId(String id) {
    }

    public void notifyStateReached(InstallationEntry entry) {
    }

    // Stand-in for firebase-installations's PersistedInstallation.
    public static class Store {
        public InstallationEntry readEntry() {
            return null;
        }
    }
}
