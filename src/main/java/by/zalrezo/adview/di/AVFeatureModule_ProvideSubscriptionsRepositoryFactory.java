/*
 * Builds a SubscriptionsRepository from a SubscriptionsApi and a DispatchersProvider through the
 * module's provideSubscriptionsRepository. get forwards the two providers to the static
 * provideInstance, which resolves them and passes the values to the proxy method, which calls the
 * module and rejects a null. The SubscriptionsApi comes through a provider, so whatever lies
 * behind it is resolved inside each get. Nothing is cached between calls.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideSubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  private final AVFeatureModule module;

  /**
   * Resolved first on each get; resolving it may build the API through its own chain.
   */
  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  /**
   * Resolved second; a provider of the DispatchersProvider, not the dispatchers themselves.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  public AVFeatureModule_ProvideSubscriptionsRepositoryFactory(
      AVFeatureModule module, Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideInstance(module, subscriptionsApiProvider, dispatchersProvider);
  }

  public static SubscriptionsRepository provideInstance(AVFeatureModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Left-to-right evaluation resolves the API before the dispatchers; an exception from the API
    // provider means the dispatchers provider and the module are never called.
    return proxyProvideSubscriptionsRepository(module, subscriptionsApiProvider.get(), dispatchersProvider.get());
  }

  public static AVFeatureModule_ProvideSubscriptionsRepositoryFactory create(
      AVFeatureModule module, Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Stores the providers only; resolution is deferred to get.
    return new AVFeatureModule_ProvideSubscriptionsRepositoryFactory(module, subscriptionsApiProvider, dispatchersProvider);
  }

  public static SubscriptionsRepository proxyProvideSubscriptionsRepository(AVFeatureModule instance,
      SubscriptionsApi subscriptionsApi, DispatchersProvider dispatchersProvider) {
    // A null from provideSubscriptionsRepository becomes a NullPointerException with this message.
    return Preconditions.<SubscriptionsRepository>checkNotNull(instance.provideSubscriptionsRepository(subscriptionsApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
