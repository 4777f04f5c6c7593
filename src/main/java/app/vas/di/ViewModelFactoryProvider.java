package app.vas.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider2;

import java.util.Map;

/**
 * Static helper. A null from createViewModelFactory throws NullPointerException here instead of
 * being returned.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(VasViewModelFactoryProvider module, Map<Class<? extends ViewModel>, Provider2<ViewModel>>  providerMap) {
        return Preconditions.checkNotNullFromProvides(module.createViewModelFactory(providerMap));
    }
}
