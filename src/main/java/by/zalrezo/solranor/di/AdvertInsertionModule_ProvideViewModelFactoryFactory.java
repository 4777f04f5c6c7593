/*
 * Supplies a ViewModelProvider.Factory to the dependency graph by passing a map of ViewModel
 * classes to their providers into AdvertInsertionModule.provideViewModelFactory. A call to get
 * resolves the map from creatorsProvider and passes it, with the module, to the proxy method,
 * which null-checks the result. Nothing is cached here, so each get repeats both the map lookup
 * and the module call.
 */
package by.zalrezo.solranor.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AdvertInsertionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AdvertInsertionModule module;

  /**
   * Read only inside provideInstance, so the map is fetched on every get call rather than once
   * when the factory is constructed.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public AdvertInsertionModule_ProvideViewModelFactoryFactory(AdvertInsertionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AdvertInsertionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static AdvertInsertionModule_ProvideViewModelFactoryFactory create(
      AdvertInsertionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new AdvertInsertionModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      AdvertInsertionModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so null is never passed on.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
