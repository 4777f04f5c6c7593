/*
 * Supplies the ViewModelProvider.Factory for the filter feature. It calls
 * FilterFeatureModule.provideViewModelFactory with a map from ViewModel classes to ViewModel
 * Providers. get() passes through provideInstance, which resolves the map from creatorsProvider on
 * every call. The resolved map is then handed to proxyProvideViewModelFactory. That method rejects
 * a null factory from the module.
 */
package by.zalrezo.re.filter.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class FilterFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final FilterFeatureModule module;

  /**
   * Map values are Provider<ViewModel> rather than ViewModel. Resolving the map hands over
   * creators without calling them.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FilterFeatureModule_ProvideViewModelFactoryFactory(FilterFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(FilterFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The whole map is fetched from its Provider at this point, once per get().
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static FilterFeatureModule_ProvideViewModelFactoryFactory create(
      FilterFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FilterFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(FilterFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module causes an exception with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
