/*
 * Wraps a map from view model classes to providers into an AndroidX ViewModelProvider.Factory. get
 * reads the map from its provider at call time and delegates to create, which PaymentComponentImpl
 * also calls directly.
 */
package app.payments.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.Map;


public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return create(viewModelsProvider.get());
    }

    public static ViewModelProvider.Factory create(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // checkNotNullFromProvides throws NullPointerException if the created factory is null, so
        // callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.INSTANCE.createViewModelFactory(viewModels));
    }
}
