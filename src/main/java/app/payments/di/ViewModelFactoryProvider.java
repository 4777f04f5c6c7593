package app.payments.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import providers.Provider2;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory create(
            Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModels) {
        // Throws if the created factory is null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.INSTANCE.createViewModelFactory(viewModels));
    }
}
