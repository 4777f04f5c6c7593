/*
 * Supplies a ViewModelProvider.Factory by passing a map from ViewModel classes to their providers
 * into DeliveryFeatureModule.provideViewModelFactory. Each get() call fetches the map from
 * creatorsProvider at that moment and calls the module again, because this class keeps no result
 * between calls. The static create and proxy methods let callers build the factory, or run the
 * module call, without going through an instance.
 */
package by.zalrezo.feature.delivery.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeliveryFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DeliveryFeatureModule module;

  /**
   * The map is fetched on each get(), not when the object is built, so it is whatever the provider
   * returns at the time of the call.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DeliveryFeatureModule_ProvideViewModelFactoryFactory(DeliveryFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(DeliveryFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched first and then handed to the static proxy, where the null check is
    // applied.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static DeliveryFeatureModule_ProvideViewModelFactoryFactory create(DeliveryFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DeliveryFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(DeliveryFeatureModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // If the module returns null, this throws a NullPointerException with this message, so null
    // never reaches the code that asked for the factory.
    return Preconditions.checkNotNull(module.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
