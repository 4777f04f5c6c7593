/*
 * Produces a ViewModelProvider.Factory by passing ListingModule.provideViewModelFactory a map from
 * each ViewModel class to a provider of that ViewModel. The map sits behind its own Provider and
 * is fetched on every get call. It then goes through proxyProvideViewModelFactory to the module,
 * and a null factory is rejected. Nothing is cached in this class.
 */
package by.zalrezo.re.listing.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ListingModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ListingModule module;

  /**
   * This provides the creators map: each key is a ViewModel subclass, and each value is a
   * javax.inject.Provider that returns a ViewModel for that key.
   */
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ListingModule_ProvideViewModelFactoryFactory(ListingModule module,
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ListingModule module,
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    // The map is resolved here, once per call, and the module receives that resolved map rather
    // than its provider.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static ListingModule_ProvideViewModelFactoryFactory create(ListingModule module,
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ListingModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ListingModule instance,
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    // A null factory from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
