/*
 * Supplies a ViewModelProvider.Factory to Dagger from UserProfileModule.provideViewModelFactory.
 * The module is fed a map from each ViewModel class to a Provider of that ViewModel. Each get()
 * resolves the map provider once and passes the map through proxyProvideViewModelFactory, which
 * calls the module and turns a null result into a NullPointerException.
 */
package by.zalrezo.userpofile.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class UserProfileModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final UserProfileModule module;

  /**
   * The map values are Providers rather than instances, so resolving the map does not by itself
   * create any ViewModel.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public UserProfileModule_ProvideViewModelFactoryFactory(UserProfileModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(UserProfileModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static UserProfileModule_ProvideViewModelFactoryFactory create(UserProfileModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new UserProfileModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(UserProfileModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // The module receives the already resolved map, so the proxy can also be called with a map
    // built by hand, for example in a test.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
