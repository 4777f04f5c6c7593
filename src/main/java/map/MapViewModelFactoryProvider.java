/*
 * Turns a map from ViewModel class to provider into a ViewModelProvider.Factory through the given
 * ViewModelFactoryProvider. It throws a NullPointerException if createViewModelFactory returns
 * null.
 */
package map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class MapViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideMapViewModelFactory(ViewModelFactoryProvider factory, Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        return Preconditions.checkNotNullFromProvides(factory.createViewModelFactory(providers));
    }
}
