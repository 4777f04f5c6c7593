/*
 * Supplies a NewsCounterInteractor to Dagger by delegating to
 * MenuFeatureModule.provideNewsCounterInteractor with a NetworkApi and a DispatchersProvider.
 * get() forwards to the static provideInstance. That method pulls one value from each provider and
 * hands them to the static proxy method, where the module's result is null-checked. create builds
 * the factory from the same three inputs the constructor takes.
 */
package by.zalrezo.menu.di;

import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFeatureModule_ProvideNewsCounterInteractorFactory implements Factory<NewsCounterInteractor> {
  private final MenuFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public MenuFeatureModule_ProvideNewsCounterInteractorFactory(MenuFeatureModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewsCounterInteractor get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor provideInstance(MenuFeatureModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Java evaluates arguments left to right, so the NetworkApi provider is queried before the
    // dispatchers provider. Both are pulled on every call, and the module method runs again each
    // time, with no caching in this factory.
    return proxyProvideNewsCounterInteractor(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static MenuFeatureModule_ProvideNewsCounterInteractorFactory create(
      MenuFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MenuFeatureModule_ProvideNewsCounterInteractorFactory(module, networkApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor proxyProvideNewsCounterInteractor(MenuFeatureModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null on into the graph.
    return Preconditions.checkNotNull(instance.provideNewsCounterInteractor(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
