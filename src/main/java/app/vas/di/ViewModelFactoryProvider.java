/*
 * Adapts VasViewModelFactoryProvider.createViewModelFactory to a Dagger Factory of
 * ViewModelProvider.Factory. get() reads the class-to-provider map from providerMapProvider and
 * passes it with the module to provideViewModelFactory. DaggerVasComponent skips the instance and
 * calls that static method with a map it builds itself.
 */
package app.vas.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final VasViewModelFactoryProvider module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

    public ViewModelFactoryProvider(VasViewModelFactoryProvider module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
        this.module = module;
        this.providerMapProvider = providerMapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The map is fetched on every get(), so each call builds a factory over the current map.
        return provideViewModelFactory(module, providerMapProvider.get());
    }

    public static ViewModelProvider.Factory provideViewModelFactory(VasViewModelFactoryProvider module, Map<Class<? extends ViewModel>, Provider<ViewModel>>  providerMap) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createViewModelFactory(providerMap));
    }
}
