/*
 * Builds a FeedbackRepository by passing a NetworkApi and a DispatchersProvider to the module's
 * provideFeedbackRepository. Each call flows from get() to provideInstance, which unwraps both
 * providers, and then to proxyProvideFeedbackRepository, which calls the module and checks the
 * result for null. No instance is kept, so each get() returns whatever the module builds on that
 * call.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.userpofile.data.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FeedbackRepository built from a NetworkApi and a DispatchersProvider. Both are
 * resolved only when get() runs, never in the constructor.
 */
public final class UserProfileModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  /**
   * The constructor does not check this for null, so a null module only fails with a
   * NullPointerException once get() reaches the module call.
   */
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public UserProfileModule_ProvideFeedbackRepositoryFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FeedbackRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  public static FeedbackRepository provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The NetworkApi lookup runs before the DispatchersProvider lookup, following Java's
    // left-to-right argument order.
    return proxyProvideFeedbackRepository(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  public static UserProfileModule_ProvideFeedbackRepositoryFactory create(
      UserProfileModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new UserProfileModule_ProvideFeedbackRepositoryFactory(module, networkApiProvider, dispatchersProvider);
  }

  public static FeedbackRepository proxyProvideFeedbackRepository(UserProfileModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideFeedbackRepository(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
