/*
 * Supplies a ViewModelProvider.Factory that the module builds from a map from ViewModel classes to
 * Providers of ViewModel instances. get() passes the map's Provider to provideInstance, which
 * resolves the map when called and hands it to proxyProvideViewModelFactory. That method calls the
 * module and rejects a null result. The map's values are Providers rather than ViewModels, so
 * resolving the map does not by itself create any ViewModel.
 */
package by.zalrezo.favorites.subscriptions.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final FavoritesSubscriptionsModule module;

  /**
   * The map itself comes from a Provider, so its contents are fetched on each get() rather than
   * fixed when this factory is constructed.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FavoritesSubscriptionsModule_ProvideViewModelFactoryFactory(
      FavoritesSubscriptionsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(FavoritesSubscriptionsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideViewModelFactoryFactory create(
      FavoritesSubscriptionsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FavoritesSubscriptionsModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  /**
   * Rejects a null factory from the module with a NullPointerException carrying the given message.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      FavoritesSubscriptionsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
