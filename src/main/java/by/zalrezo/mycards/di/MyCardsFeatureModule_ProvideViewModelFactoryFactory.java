/*
 * Produces the ViewModelProvider.Factory for the My Cards screen. It hands MyCardsFeatureModule's
 * provideViewModelFactory a map from view-model class to a provider of that view model. The map is
 * resolved from its own provider on each get, and the module turns it into the factory. A null
 * factory from the module raises a NullPointerException, and caching is applied by the component,
 * not here.
 */
package by.zalrezo.mycards.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class MyCardsFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MyCardsFeatureModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MyCardsFeatureModule_ProvideViewModelFactoryFactory(MyCardsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(MyCardsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched again on each call; in the component it comes from a MapProviderFactory
    // holding a single MyCardsVM entry.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static MyCardsFeatureModule_ProvideViewModelFactoryFactory create(
      MyCardsFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MyCardsFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      MyCardsFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
