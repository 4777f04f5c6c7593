/*
 * Supplies the ViewModelProvider.Factory that LimitsFeatureModule builds from a map keyed by
 * ViewModel class, whose values are Providers of instances. On each get() the whole map is pulled
 * from creatorsProvider and passed to provideViewModelFactory. This class calls get() only on the
 * map provider, never on the per-class providers inside the map.
 */
package by.zalrezo.feature.vas.limits.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class LimitsFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final LimitsFeatureModule module;

  /**
   * Supplies the class-to-provider map again on each get(). An empty map is passed on to the
   * module unchanged.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LimitsFeatureModule_ProvideViewModelFactoryFactory(LimitsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(LimitsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static LimitsFeatureModule_ProvideViewModelFactoryFactory create(LimitsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LimitsFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(LimitsFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
