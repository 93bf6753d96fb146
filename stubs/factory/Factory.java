// Stand-in for dagger.internal.Factory (a Provider).
package factory;

public interface Factory extends provider.Provider {
}
