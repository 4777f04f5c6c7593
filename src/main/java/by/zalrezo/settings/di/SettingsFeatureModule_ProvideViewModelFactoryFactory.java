/*
 * Supplies the ViewModelProvider.Factory by resolving a map from ViewModel classes to their
 * providers and passing it to SettingsFeatureModule.provideViewModelFactory. In
 * DaggerSettingsFeatureComponent the map holds a single entry keyed by SettingsVM.class. That
 * component caches this factory with DoubleCheck, so the map is resolved once and handed to the
 * module once.
 */
package by.zalrezo.settings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SettingsFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsFeatureModule module;

  /**
   * The map values are providers, not ViewModels, so resolving the map creates no ViewModel; an
   * instance appears only when a value's get is called.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public SettingsFeatureModule_ProvideViewModelFactoryFactory(SettingsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SettingsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static SettingsFeatureModule_ProvideViewModelFactoryFactory create(
      SettingsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new SettingsFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      SettingsFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
