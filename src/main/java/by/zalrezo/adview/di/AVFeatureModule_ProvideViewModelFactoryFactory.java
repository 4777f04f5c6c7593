/*
 * Produces the ViewModelProvider.Factory for injection by passing a map from ViewModel classes to
 * Providers into AVFeatureModule.provideViewModelFactory. get() runs through provideInstance and
 * proxyProvideViewModelFactory, resolving the map provider once per call and rejecting a null
 * factory.
 */
package by.zalrezo.adview.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory>
{
  private final AVFeatureModule module;

  /**
   * Map values are typed as Providers rather than ViewModel instances, and the map itself is only
   * fetched when get() runs.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public AVFeatureModule_ProvideViewModelFactoryFactory(AVFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AVFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static AVFeatureModule_ProvideViewModelFactoryFactory create(
      AVFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new AVFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(AVFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null from provideViewModelFactory causes checkNotNull to throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
