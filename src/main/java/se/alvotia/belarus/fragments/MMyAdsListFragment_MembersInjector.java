/*
 * Sets three dependencies on an MMyAdsListFragment: the limits data source, the prolong data
 * source and the interstitial banner helper. create wraps the three providers in an injector.
 * injectMembers asks each provider for an instance at call time and assigns it through the static
 * inject methods, in the order limits, prolong, banner helper. Each static method can also be
 * called alone to set one field. Because get() runs on every injection, whether fragments share
 * instances depends on the providers.
 */
package se.alvotia.belarus.fragments;

import by.zalrezo.re.banner.helper.InterstitialBannerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.alvotia.belarus.prolong.ProlongDataSource;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

public final class MMyAdsListFragment_MembersInjector implements MembersInjector<MMyAdsListFragment> {
  private final Provider<LimitsDataSource> limitsDataSourceProvider;

  private final Provider<ProlongDataSource> prolongDataSourceProvider;

  private final Provider<InterstitialBannerHelper> interstitialBannerHelperProvider;

  public MMyAdsListFragment_MembersInjector(
      Provider<LimitsDataSource> limitsDataSourceProvider,
      Provider<ProlongDataSource> prolongDataSourceProvider,
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider) {
    this.limitsDataSourceProvider = limitsDataSourceProvider;
    this.prolongDataSourceProvider = prolongDataSourceProvider;
    this.interstitialBannerHelperProvider = interstitialBannerHelperProvider;
  }

  public static MembersInjector<MMyAdsListFragment> create(
      Provider<LimitsDataSource> limitsDataSourceProvider,
      Provider<ProlongDataSource> prolongDataSourceProvider,
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider) {
    return new MMyAdsListFragment_MembersInjector(limitsDataSourceProvider, prolongDataSourceProvider, interstitialBannerHelperProvider);
  }

  /**
   * Every call fetches fresh values from the providers, replacing any fields set before.
   */
  @Override
  public void injectMembers(MMyAdsListFragment instance) {
    injectLimitsDataSource(instance, limitsDataSourceProvider.get());
    injectProlongDataSource(instance, prolongDataSourceProvider.get());
    injectInterstitialBannerHelper(instance, interstitialBannerHelperProvider.get());
  }

  public static void injectLimitsDataSource(MMyAdsListFragment instance,
      LimitsDataSource limitsDataSource) {
    instance.limitsDataSource = limitsDataSource;
  }

  public static void injectProlongDataSource(MMyAdsListFragment instance,
      ProlongDataSource prolongDataSource) {
    instance.prolongDataSource = prolongDataSource;
  }

  public static void injectInterstitialBannerHelper(MMyAdsListFragment instance,
      InterstitialBannerHelper interstitialBannerHelper) {
    instance.interstitialBannerHelper = interstitialBannerHelper;
  }
}
