// Stand-in for firebase-common's platforminfo DefaultUserAgentPublisher.
package platform;

import java.util.Set;

public class LibraryInfoPublisher {
    public LibraryInfoPublisher(Set libraries, LibraryRegistry registry) {
    }
}
