/*
 * Supplies a ViewModelProvider.Factory built from a map that keys ViewModel classes to providers
 * of those ViewModels. get() resolves the map through provideInstance and passes it to the
 * module's provideViewModelFactory via proxyProvideViewModelFactory, which checks the factory for
 * null. The map itself is fetched from its provider on every get() call.
 */
package by.zalrezo.daldador.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private final FavoriteAdvertsModule module;

  /**
   * Provider of the whole class-to-provider map; the map is requested only inside provideInstance.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FavoriteAdvertsModule_ProvideViewModelFactoryFactory(FavoriteAdvertsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(FavoriteAdvertsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideViewModelFactoryFactory create(
      FavoriteAdvertsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FavoriteAdvertsModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  /**
   * Rejects a null factory from the module with a NullPointerException and the message below.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      FavoriteAdvertsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
