/*
 * Dagger factory for a ViewModelProvider.Factory. get resolves the view model map from its
 * provider and passes it to the static provide. provide asks the module for the factory and throws
 * NullPointerException if the module returns null. The LanvoMex component calls provide directly
 * with its own map instead of creating an instance.
 */
package lanvomex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final LanvoMexModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(LanvoMexModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provide(module, viewModelsProvider.get());
    }

    public static ViewModelProvider.Factory provide(LanvoMexModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
