// Stand-in for firebase-common's platforminfo LibraryVersion.
package platform;

public class LibraryEntry {
}
