/*
 * Supplies MDeactivateAdFragment with its banner helper. injectMembers takes a value from the
 * stored Provider on each call and assigns it through the static injectInterstitialBannerHelper.
 * The field must be set before onCreate calls initWithContext on it.
 */
package se.alvotia.belarus.fragments;

import by.zalrezo.re.banner.helper.InterstitialBannerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MDeactivateAdFragment_MembersInjector implements MembersInjector<MDeactivateAdFragment> {
  private final Provider<InterstitialBannerHelper> interstitialBannerHelperProvider;

  public MDeactivateAdFragment_MembersInjector(
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider) {
    this.interstitialBannerHelperProvider = interstitialBannerHelperProvider;
  }

  public static MembersInjector<MDeactivateAdFragment> create(
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider) {
    return new MDeactivateAdFragment_MembersInjector(interstitialBannerHelperProvider);
  }

  @Override
  public void injectMembers(MDeactivateAdFragment instance) {
    injectInterstitialBannerHelper(instance, interstitialBannerHelperProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be non-private and in the same package.
   */
  public static void injectInterstitialBannerHelper(MDeactivateAdFragment instance,
      InterstitialBannerHelper interstitialBannerHelper) {
    instance.interstitialBannerHelper = interstitialBannerHelper;
  }
}
