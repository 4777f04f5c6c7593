/*
 * Turns a map from ViewModel classes to their providers into a ViewModelProvider.Factory. The
 * instance form reads the map from its provider on each get. The static createFactory, which the
 * saved search component calls directly, delegates to ViewModelFactoryModule and throws if the
 * result is null.
 */
package app.savedsearch.wiring;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return createFactory(viewModelsProvider.get());
    }

  public static ViewModelProvider.Factory createFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.Companion.createFactory(viewModels));
  }
}
