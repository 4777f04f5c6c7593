/*
 * Supplies the ViewModelProvider.Factory that FavoritesModule builds from a map of view-model
 * classes to providers. get resolves the map from creatorsProvider on every call and passes it to
 * provideViewModelFactory. In DaggerFavoritesFeatureComponent this factory is wrapped in
 * DoubleCheck, so that path runs once per component.
 */
package by.zalrezo.favorites.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class FavoritesModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final FavoritesModule module;

  /**
   * The map's values are providers, so resolving the map does not by itself create any view model.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FavoritesModule_ProvideViewModelFactoryFactory(FavoritesModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(FavoritesModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static FavoritesModule_ProvideViewModelFactoryFactory create(FavoritesModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FavoritesModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(FavoritesModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
