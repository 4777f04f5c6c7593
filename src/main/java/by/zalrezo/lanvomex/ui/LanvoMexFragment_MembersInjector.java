/*
 * Sets the three injected fields of a LanvoMexFragment (its view-model factory, FeatureProvider
 * and SettingsAnalyticsTracker) from Provider objects held since construction. injectMembers takes
 * one value from each provider per call and passes it to a static setter. The static setters can
 * also be called directly with ready values, which skips the providers. The setters assign the
 * fragment's fields from outside the class, so those fields must be visible in this package.
 */
package by.zalrezo.lanvomex.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import settings.analytics.SettingsAnalyticsTracker;

@SuppressWarnings("WeakerAccess")
public final class LanvoMexFragment_MembersInjector implements MembersInjector<LanvoMexFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<SettingsAnalyticsTracker> trackerProvider;

  public LanvoMexFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider, Provider<SettingsAnalyticsTracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Same as the constructor. It stores the providers without calling get, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<LanvoMexFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider, Provider<SettingsAnalyticsTracker> trackerProvider) {
    return new LanvoMexFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider, trackerProvider);
  }

  /**
   * Each provider's get runs once per injection. Whether two fragments share a value therefore
   * depends on how each passed-in provider is scoped.
   */
  @Override
  public void injectMembers(LanvoMexFragment instance) {
    // The assignments are independent of each other. All fields are set before injectMembers
    // returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The value is stored as is, with no null check at this point.
   */
  public static void injectViewModelFactory(LanvoMexFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(LanvoMexFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectTracker(LanvoMexFragment instance, SettingsAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
