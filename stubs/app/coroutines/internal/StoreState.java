// Stand-in for androidx.datastore's State.
package app.coroutines.internal;

public abstract class StoreState {
}
