/*
 * Sets a FilterActivity's tracker field from a Dagger provider. create wraps the provider, and
 * each injectMembers call fetches one FilterTracker and passes it to injectTracker.
 */
package by.zalrezo.re.filter.ui;

import by.zalrezo.re.filter.analytics.FilterTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterTracker> trackerProvider;

  public FilterActivity_MembersInjector(Provider<FilterTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<FilterTracker> trackerProvider) {
    return new FilterActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(FilterActivity instance, FilterTracker tracker) {
    // The field is assigned directly, not through a setter, so tracker must stay visible to this
    // package.
    instance.tracker = tracker;
  }
}
