/*
 * Builds the ViewModelProvider.Factory by passing a map of ViewModel classes to their providers
 * into MainFeatureModule.provideViewModelFactory(). Each get() fetches the map and calls the
 * module again. In DaggerMainFeatureComponent this factory is wrapped in DoubleCheck, so there the
 * module runs once per component.
 */
package by.zalrezo.main.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class MainFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MainFeatureModule module;

  /**
   * Values are providers rather than ViewModels, so building the map creates no ViewModel; in the
   * component the map has one entry, keyed by MainVM.class.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MainFeatureModule_ProvideViewModelFactoryFactory(MainFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(MainFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static MainFeatureModule_ProvideViewModelFactoryFactory create(MainFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MainFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(MainFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
