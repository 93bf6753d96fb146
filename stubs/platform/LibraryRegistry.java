// Stand-in for firebase-common's platforminfo GlobalLibraryVersionRegistrar.
package platform;

public class LibraryRegistry {
    public static LibraryRegistry instance;

    public LibraryRegistry(int kind) {
    }
}
