/*
 * Supplies an InterstitialBannerHelper to a Dagger graph. get() pulls a NetworkApi from its
 * provider on each call and passes it to the module's providesInterstitialBannerHelper method,
 * whose result must not be null. The static create and proxy methods let callers build the
 * factory, or call the module method directly with a NetworkApi they already hold.
 */
package se.alvotia.belarus.app.di.myads;

import by.zalrezo.re.banner.helper.InterstitialBannerHelper;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory implements Factory<InterstitialBannerHelper> {
  private final MyAdsProviderModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory(MyAdsProviderModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public InterstitialBannerHelper get() {
    return provideInstance(module, networkApiProvider);
  }

  public static InterstitialBannerHelper provideInstance(MyAdsProviderModule module,
      Provider<NetworkApi> networkApiProvider) {
    // A NetworkApi is requested on every call, so whether helpers share one depends only on how
    // that provider is scoped.
    return proxyProvidesInterstitialBannerHelper(module, networkApiProvider.get());
  }

  public static MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory create(
      MyAdsProviderModule module, Provider<NetworkApi> networkApiProvider) {
    return new MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory(module, networkApiProvider);
  }

  public static InterstitialBannerHelper proxyProvidesInterstitialBannerHelper(
      MyAdsProviderModule instance, NetworkApi networkApi) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.providesInterstitialBannerHelper(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
