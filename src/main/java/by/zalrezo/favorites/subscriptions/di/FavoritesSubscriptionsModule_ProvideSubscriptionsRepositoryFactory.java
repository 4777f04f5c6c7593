package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces SubscriptionsRepository on top of a SubscriptionsApi, so each get() can build a new API
 * instance through its provider as well.
 */
public final class FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory(
      FavoritesSubscriptionsModule module, Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideInstance(module, subscriptionsApiProvider, dispatchersProvider);
  }

  /**
   * The API provider is asked before the dispatchers provider; without scoping, every repository
   * gets its own SubscriptionsApi.
   */
  public static SubscriptionsRepository provideInstance(FavoritesSubscriptionsModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideSubscriptionsRepository(module, subscriptionsApiProvider.get(), dispatchersProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory create(
      FavoritesSubscriptionsModule module, Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory(module, subscriptionsApiProvider, dispatchersProvider);
  }

  /**
   * Null from the module method fails here with a NullPointerException and a fixed message.
   */
  public static SubscriptionsRepository proxyProvideSubscriptionsRepository(
      FavoritesSubscriptionsModule instance, SubscriptionsApi subscriptionsApi,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideSubscriptionsRepository(subscriptionsApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
