package by.zalrezo.deactivation.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.banner.helper.InterstitialBannerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects two fields into DeactivationActivity; the activity cannot use these fields until
 * injectMembers has run.
 */
public final class DeactivationActivity_MembersInjector implements MembersInjector<DeactivationActivity> {
  private final Provider<InterstitialBannerHelper> interstitialBannerHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DeactivationActivity_MembersInjector(
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.interstitialBannerHelperProvider = interstitialBannerHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeactivationActivity> create(
      Provider<InterstitialBannerHelper> interstitialBannerHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeactivationActivity_MembersInjector(interstitialBannerHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeactivationActivity instance) {
    // The banner helper is set before the ViewModel factory, so if resolving the helper throws,
    // neither field is assigned.
    injectInterstitialBannerHelper(instance, interstitialBannerHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInterstitialBannerHelper(DeactivationActivity instance,
      InterstitialBannerHelper interstitialBannerHelper) {
    // This writes the field directly, so it must stay visible to this package and must not be
    // private.
    instance.interstitialBannerHelper = interstitialBannerHelper;
  }

  public static void injectViewModelFactory(DeactivationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Same rule as above: the activity's viewModelFactory field needs at least package-private
    // access for this assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
