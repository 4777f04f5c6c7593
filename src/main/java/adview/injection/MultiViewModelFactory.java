/*
 * Dagger factory that yields the ViewModelProvider.Factory built by
 * AdViewModule.INSTANCE.provideViewModelFactory from a map of ViewModel classes to their
 * providers.
 */
package adview.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MultiViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Holds a provider of the map, not the map itself, so each get() asks it for the map again.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryMapProvider;

    public MultiViewModelFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryMapProvider) {
        this.factoryMapProvider = factoryMapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return create(factoryMapProvider.get());
    }

    /**
     * Here create takes the resolved map and returns the built factory, not a new
     * MultiViewModelFactory.
     */
    public static ViewModelProvider.Factory create(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> factoryMap) {
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideViewModelFactory(factoryMap));
    }
}
