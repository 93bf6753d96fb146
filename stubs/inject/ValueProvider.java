// Stand-in for firebase-components' inject.Provider.
package inject;

public interface ValueProvider {
}
