/*
 * Turns a map from view-model class to provider into a ViewModelProvider.Factory by passing it to
 * ViewModelFactories.INSTANCE and rejecting a null result.
 */
package ratings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(mapProvider.get());
    }

    /**
     * The component calls this static method directly with a freshly built map, bypassing get()
     * and mapProvider.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfPresenterAndProvider) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.INSTANCE.createViewModelFactory(mapOfPresenterAndProvider));
    }
}
