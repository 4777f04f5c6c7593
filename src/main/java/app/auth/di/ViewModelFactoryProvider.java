/*
 * Dagger factory that turns a map from view model class to provider into a
 * ViewModelProvider.Factory through AuthModule. DaggerAuthComponent calls the static
 * provideViewModelFactory directly with a newly built map, rather than holding an instance of this
 * class.
 */
package app.auth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final AuthModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

    public ViewModelFactoryProvider(AuthModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
        this.module = module;
        this.viewModelProvidersProvider = viewModelProvidersProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Reads the map on each get, so every call asks the module for a new factory.
        return provideViewModelFactory(module, viewModelProvidersProvider.get());
    }

    public static ViewModelProvider.Factory provideViewModelFactory(AuthModule module,
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // Throws a NullPointerException instead of returning null if the module gives back null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelProviders));
    }
}
