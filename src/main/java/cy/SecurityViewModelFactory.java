/*
 * Turns the view-model class-to-provider map into a ViewModelProvider.Factory through the module's
 * provideMyAdsViewModelFactory, and throws if that returns null.
 */
package cy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import java.util.Map;

public final class SecurityViewModelFactory {
  public static ViewModelProvider.Factory create(SecurityModule module, Map<Class<? extends ViewModel>,
      javax.inject.Provider<ViewModel>> viewModelFactoryMapProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideMyAdsViewModelFactory(viewModelFactoryMapProvider));
  }
}
