// Stand-in for androidx.datastore's State under its obfuscated name; the same thing as StoreState.
package app.coroutines.internal;

public abstract class m0_2 extends StoreState {
}
