// Stand-in for firebase-common's LibraryVersion.
package versions;

public class LoggerComponent {
    /**
     * Drops both values, which LibraryVersion keeps.
     */
    public LoggerComponent(String name, String version) {
    }
}
