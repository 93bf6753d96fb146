// Stand-in for firebase-common's LibraryVersionComponent factory lambda.
package versions;

public class ContextComponent {
    public ContextComponent(int kind, String name, Object extractor) {
    }
}
