// Stand-in for javax.inject.Provider (not on the app's class path).
package provider;

public interface Provider {
    Object get();
}
