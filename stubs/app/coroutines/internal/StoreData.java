// Stand-in for androidx.datastore's Data state.
package app.coroutines.internal;

public abstract class StoreData extends StoreState {
}
