// Stand-in for lifecycle 2.5's ViewModelProvider(store, factory, extras); l = get.
package e;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class c_2 {
    private final ViewModelProvider provider;

    public c_2(ViewModelStore store, ViewModelProvider.Factory factory, f1.b_2 extras) {
        // The extras argument is dropped here, while lifecycle's three-argument constructor hands
        // it to the factory.
        this.provider = new ViewModelProvider(store, factory);
    }

    public ViewModel l(Class modelClass) {
        return provider.get(modelClass);
    }
}
