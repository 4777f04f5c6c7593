/*
 * Adapts provideViewModelFactory to a Factory. get() fetches the map from ViewModel classes to
 * their providers and passes it to the module, rejecting a null ViewModelProvider.Factory with
 * NullPointerException. The map holds providers, not view models, so building the factory creates
 * no ViewModel.
 */
package by.zalrezo.lanvomex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class LanvoMexFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final LanvoMexFeatureModule module;

  /**
   * In DaggerLanvoMexFeatureComponent this is a one-entry map from LanvoMexVM.class to its
   * unwrapped provider.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LanvoMexFeatureModule_ProvideViewModelFactoryFactory(LanvoMexFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(LanvoMexFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // A map is fetched on each get(); DaggerLanvoMexFeatureComponent wraps this factory in
    // DoubleCheck, so there it runs once per component.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideViewModelFactoryFactory create(
      LanvoMexFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LanvoMexFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      LanvoMexFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
