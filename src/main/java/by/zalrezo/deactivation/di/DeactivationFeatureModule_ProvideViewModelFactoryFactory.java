/*
 * Supplies the ViewModelProvider.Factory that the module builds from a map of ViewModel class to
 * Provider. Nothing is held between calls. Each get() resolves the map from creatorsProvider,
 * passes it to provideViewModelFactory and checks the result for null.
 */
package by.zalrezo.deactivation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeactivationFeatureModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private final DeactivationFeatureModule module;

  /**
   * Keys are ViewModel classes and values are Provider objects, not ViewModels. The map therefore
   * hands the module creators to call later rather than ready instances.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DeactivationFeatureModule_ProvideViewModelFactoryFactory(
      DeactivationFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(DeactivationFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The creators map is resolved anew on each call, so the factory returned reflects whatever
    // map the provider gives at that time.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static DeactivationFeatureModule_ProvideViewModelFactoryFactory create(
      DeactivationFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DeactivationFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      DeactivationFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(creators),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
