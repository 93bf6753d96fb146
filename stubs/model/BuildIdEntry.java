// Stand-in for Crashlytics' report model BuildIdMappingForArch.
package model;

public class BuildIdEntry {
    public BuildIdEntry(String arch, String libraryName, String buildId) {
    }
}
