/*
 * Turns a map from ViewModel classes to their providers into a ViewModelProvider.Factory through
 * the module's provideViewModelFactory. In the deeplinks component this factory is wrapped in
 * DoubleCheck, so the module method runs once per component. That component's map has one entry,
 * which maps DeeplinksVM to its provider.
 */
package by.zalrezo.deeplinks.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeeplinksFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DeeplinksFeatureModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DeeplinksFeatureModule_ProvideViewModelFactoryFactory(DeeplinksFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(DeeplinksFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched when get() runs, not when create() is called.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static DeeplinksFeatureModule_ProvideViewModelFactoryFactory create(
      DeeplinksFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DeeplinksFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      DeeplinksFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModelProviders), "Cannot return null from a non-@Nullable @Provides method");
  }
}
