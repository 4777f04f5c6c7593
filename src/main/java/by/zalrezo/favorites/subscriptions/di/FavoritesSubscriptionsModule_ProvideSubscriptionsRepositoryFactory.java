/*
 * Supplies a SubscriptionsRepository that the module builds from a SubscriptionsApi. get() hands
 * the SubscriptionsApi Provider to provideInstance, which resolves it when called and passes it to
 * proxyProvideSubscriptionsRepository. That method calls the module and rejects null. Whether each
 * repository gets a fresh SubscriptionsApi depends on the Provider passed in, since this factory
 * resolves it anew on every get().
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  public FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory(FavoritesSubscriptionsModule module, Provider<SubscriptionsApi> subscriptionsApiProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideInstance(module, subscriptionsApiProvider);
  }

  /**
   * The SubscriptionsApi is requested only here, so constructing this factory does not build an
   * API instance.
   */
  public static SubscriptionsRepository provideInstance(FavoritesSubscriptionsModule module, Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return proxyProvideSubscriptionsRepository(module, subscriptionsApiProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory create(FavoritesSubscriptionsModule module, Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return new FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory(module, subscriptionsApiProvider);
  }

  /**
   * Enforces the non-null result of provideSubscriptionsRepository, throwing a
   * NullPointerException with the given message on null.
   */
  public static SubscriptionsRepository proxyProvideSubscriptionsRepository(FavoritesSubscriptionsModule instance, SubscriptionsApi subscriptionsApi) {
    return Preconditions.checkNotNull(instance.provideSubscriptionsRepository(subscriptionsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
