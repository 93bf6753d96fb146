// Stand-in for Crashlytics' report model FilesPayload.File.
package model;

public class FileEntry {
    public FileEntry(String filename, byte[] contents) {
    }
}
