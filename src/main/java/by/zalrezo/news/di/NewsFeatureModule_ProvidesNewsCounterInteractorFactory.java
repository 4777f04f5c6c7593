/*
 * Supplies a NewsCounterInteractor to the Dagger graph by asking NewsFeatureModule to build one
 * from a NetworkApi and a DispatchersProvider. get() pulls both dependencies from their providers
 * on each call and hands them to the module method through proxyProvidesNewsCounterInteractor,
 * which rejects a null result. No instance is cached here, so any sharing depends on how this
 * factory is wrapped.
 */
package by.zalrezo.news.di;

import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvidesNewsCounterInteractorFactory implements Factory<NewsCounterInteractor> {
  private final NewsFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NewsFeatureModule_ProvidesNewsCounterInteractorFactory(NewsFeatureModule module,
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

  public static NewsCounterInteractor provideInstance(NewsFeatureModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Both providers are resolved again on each call before delegating, so their own scoping
    // decides whether dependencies are shared.
    return proxyProvidesNewsCounterInteractor(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static NewsFeatureModule_ProvidesNewsCounterInteractorFactory create(
      NewsFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NewsFeatureModule_ProvidesNewsCounterInteractorFactory(module, networkApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor proxyProvidesNewsCounterInteractor(
      NewsFeatureModule instance, NetworkApi networkApi,
      DispatchersProvider dispatchersProvider) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providesNewsCounterInteractor(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
