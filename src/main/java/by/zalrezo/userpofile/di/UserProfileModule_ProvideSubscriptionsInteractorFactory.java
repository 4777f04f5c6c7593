/*
 * Supplies a SubscriptionsRepository, built by the module's provideSubscriptionsInteractor from a
 * SubscriptionsApi and a DispatchersProvider. Whatever the method names say, the value handed out
 * is typed SubscriptionsRepository. get() passes both providers to provideInstance, which resolves
 * them and calls proxyProvideSubscriptionsInteractor, where the module is called and its result
 * null-checked. Nothing is cached between calls.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideSubscriptionsInteractorFactory implements Factory<SubscriptionsRepository> {
  private final UserProfileModule module;

  /**
   * Resolved on each get(); the SubscriptionsApi it yields becomes the module's first argument.
   */
  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public UserProfileModule_ProvideSubscriptionsInteractorFactory(UserProfileModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideInstance(module, subscriptionsApiProvider, dispatchersProvider);
  }

  public static SubscriptionsRepository provideInstance(UserProfileModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // SubscriptionsApi is looked up before DispatchersProvider, following Java's left-to-right
    // argument order. If the first lookup throws, the second is skipped.
    return proxyProvideSubscriptionsInteractor(module, subscriptionsApiProvider.get(), dispatchersProvider.get());
  }

  public static UserProfileModule_ProvideSubscriptionsInteractorFactory create(
      UserProfileModule module, Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new UserProfileModule_ProvideSubscriptionsInteractorFactory(module, subscriptionsApiProvider, dispatchersProvider);
  }

  public static SubscriptionsRepository proxyProvideSubscriptionsInteractor(
      UserProfileModule instance, SubscriptionsApi subscriptionsApi,
      DispatchersProvider dispatchersProvider) {
    // A null SubscriptionsRepository from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSubscriptionsInteractor(subscriptionsApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
