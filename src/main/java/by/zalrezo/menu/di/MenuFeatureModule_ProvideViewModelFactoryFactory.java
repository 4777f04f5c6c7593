/*
 * Builds a ViewModelProvider.Factory from a map of ViewModel classes to providers, through
 * MenuFeatureModule.provideViewModelFactory. get passes the module and the map provider to
 * provideInstance, which resolves the map once per call and hands it to the proxy method. The
 * proxy null-checks what the module returns.
 */
package by.zalrezo.menu.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class MenuFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MenuFeatureModule module;

  /**
   * Keys are ViewModel classes and values are providers of ViewModel, so the map holds creators
   * rather than built view models. Resolving the map does not by itself call any of those
   * providers.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MenuFeatureModule_ProvideViewModelFactoryFactory(MenuFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(MenuFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static MenuFeatureModule_ProvideViewModelFactoryFactory create(MenuFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MenuFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(MenuFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module fails here with NullPointerException and the given message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
