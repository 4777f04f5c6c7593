/*
 * Static helper that passes a map of view-model classes and their providers to SettingsModule and
 * returns the resulting factory, throwing if it is null.
 */
package settings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(SettingsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModelsMap));
  }
}
