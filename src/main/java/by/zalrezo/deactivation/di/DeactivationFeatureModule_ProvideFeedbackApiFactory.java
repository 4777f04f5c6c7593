/*
 * Supplies a FeedbackApi by resolving a NetworkApi from its provider and handing it to the
 * module's provideFeedbackApi. This factory depends on NetworkApi directly, not on
 * DeactivationDependencies. get() goes through provideInstance to proxyProvideFeedbackApi, which
 * checks the result for null.
 */
package by.zalrezo.deactivation.di;

import by.zalrezo.deactivation.backend.FeedbackApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeactivationFeatureModule_ProvideFeedbackApiFactory
    implements Factory<FeedbackApi> {
  private final DeactivationFeatureModule module;

  /**
   * Kept as a provider, not a value, so the NetworkApi is looked up on each get() rather than
   * fixed when the factory is built.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public DeactivationFeatureModule_ProvideFeedbackApiFactory(DeactivationFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static FeedbackApi provideInstance(DeactivationFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The network api is resolved on every call and passed straight through; the factory keeps no
    // copy of it.
    return proxyProvideFeedbackApi(module, networkApiProvider.get());
  }

  public static DeactivationFeatureModule_ProvideFeedbackApiFactory create(
      DeactivationFeatureModule module, Provider<NetworkApi> networkApiProvider) {
    return new DeactivationFeatureModule_ProvideFeedbackApiFactory(module, networkApiProvider);
  }

  public static FeedbackApi proxyProvideFeedbackApi(DeactivationFeatureModule instance,
      NetworkApi networkApi) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFeedbackApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
