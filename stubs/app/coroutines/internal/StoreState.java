// Stand-in for androidx.datastore's State (also named m0_2).
package app.coroutines.internal;

public abstract class StoreState {
}
