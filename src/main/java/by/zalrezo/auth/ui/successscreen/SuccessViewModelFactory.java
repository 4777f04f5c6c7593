/*
 * Builds SuccessScreenViewModel objects for Dagger. get() resolves an AnalyticsTracker and a
 * StringProvider from the two providers and passes them, tracker first, to newInstance, which
 * calls the constructor. create() only stores the providers, and each get() makes a new view
 * model.
 */
package by.zalrezo.auth.ui.successscreen;

import analytics.AnalyticsTracker;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuccessViewModelFactory implements Factory<SuccessScreenViewModel> {
  public final Provider<AnalyticsTracker> dependencyProvider;

  /**
   * Supplies the StringProvider that newInstance passes as the view model's second argument, while
   * the AnalyticsTracker comes from dependencyProvider.
   */
  public final Provider<StringProvider> trackerProvider;

  public SuccessViewModelFactory(Provider<AnalyticsTracker> dependencyProvider,
      Provider<StringProvider> trackerProvider) {
    this.dependencyProvider = dependencyProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SuccessScreenViewModel get() {
    return newInstance(dependencyProvider.get(), trackerProvider.get());
  }

  public static SuccessViewModelFactory create(Provider<AnalyticsTracker> dependencyProvider,
      Provider<StringProvider> trackerProvider) {
    return new SuccessViewModelFactory(dependencyProvider, trackerProvider);
  }

  public static SuccessScreenViewModel newInstance(AnalyticsTracker dependency,
      StringProvider stringProvider) {
    return new SuccessScreenViewModel(dependency, stringProvider);
  }
}
