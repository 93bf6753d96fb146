// Stand-in for firebase-installations's PersistedInstallationEntry.
package persistence;

public class InstallationEntry {
    public RegistrationStatus status;
    public String authToken;
    public long tokenCreatedAt;
    public long expiresIn;
    public String id;
}
