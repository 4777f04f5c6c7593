/*
 * Supplies an InterstitialBannerHelper that the module builds from an AccountInteractor taken from
 * its provider. get(), provideInstance and proxyProvidesInterstitialBannerHelper form one straight
 * chain: resolve the interactor, call the module, reject null. The module method is named
 * providesInterstitialBannerHelper, and the proxy mirrors that spelling, so the two names must
 * stay in step.
 */
package by.zalrezo.deactivation.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.banner.helper.InterstitialBannerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeactivationFeatureModule_ProvidesInterstitialBannerHelperFactory
    implements Factory<InterstitialBannerHelper> {
  private final DeactivationFeatureModule module;

  /**
   * Resolved on each get() instead of at construction, so a new helper is built from the
   * interactor current at call time.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  public DeactivationFeatureModule_ProvidesInterstitialBannerHelperFactory(
      DeactivationFeatureModule module, Provider<AccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public InterstitialBannerHelper get() {
    return provideInstance(module, accountInteractorProvider);
  }

  public static InterstitialBannerHelper provideInstance(DeactivationFeatureModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    // The interactor is fetched first, then passed with the module to the proxy, which makes the
    // actual module call.
    return proxyProvidesInterstitialBannerHelper(module, accountInteractorProvider.get());
  }

  public static DeactivationFeatureModule_ProvidesInterstitialBannerHelperFactory create(
      DeactivationFeatureModule module, Provider<AccountInteractor> accountInteractorProvider) {
    return new DeactivationFeatureModule_ProvidesInterstitialBannerHelperFactory(module,
        accountInteractorProvider);
  }

  public static InterstitialBannerHelper proxyProvidesInterstitialBannerHelper(
      DeactivationFeatureModule instance, AccountInteractor accountInteractor) {
    // A null helper from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesInterstitialBannerHelper(accountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
