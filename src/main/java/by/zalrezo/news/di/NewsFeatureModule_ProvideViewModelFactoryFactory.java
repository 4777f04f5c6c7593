/*
 * Produces the ViewModelProvider.Factory from a map of view model classes to their providers, via
 * the module's provideViewModelFactory. Each get resolves the map provider and calls the module
 * again; the news component wraps this factory in DoubleCheck, so there the result is kept. The
 * map the component passes in holds one entry, for NewsVM. A null result throws
 * NullPointerException.
 */
package by.zalrezo.news.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final NewsFeatureModule module;

  /**
   * Resolved on each get; with the MapProviderFactory the component uses, the map holds providers
   * rather than built view models, so no view model is created just by building the factory.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public NewsFeatureModule_ProvideViewModelFactoryFactory(NewsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(NewsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static NewsFeatureModule_ProvideViewModelFactoryFactory create(
      NewsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new NewsFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(NewsFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
