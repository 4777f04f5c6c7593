/*
 * Turns a FilterModule and a class-keyed map of ViewModel providers into a
 * ViewModelProvider.Factory by calling the module's createViewModelFactory. The component calls
 * the static method with a finished map, while get first resolves the map from its provider.
 */
package filter.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final FilterModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(FilterModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, viewModelsProvider.get());
    }

    public static ViewModelProvider.Factory provideViewModelFactory(FilterModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // A null factory from the module throws a NullPointerException here instead of reaching a
        // screen.
        return Preconditions.checkNotNullFromProvides(module.createViewModelFactory(viewModels));
    }
}
