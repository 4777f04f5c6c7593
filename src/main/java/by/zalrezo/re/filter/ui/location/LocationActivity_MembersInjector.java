/*
 * Fills the two injectable fields of a LocationActivity, its view-model factory and its filter
 * tracker, by assigning provider results directly to the activity's fields. injectMembers resolves
 * both providers at call time, so it must run before the activity reads either field. The static
 * inject methods let a caller set one field from a value it already has.
 */
package by.zalrezo.re.filter.ui.location;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.filter.analytics.FilterTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<FilterTracker> filterTrackerProvider;

  public LocationActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<FilterTracker> filterTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.filterTrackerProvider = filterTrackerProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<FilterTracker> filterTrackerProvider) {
    return new LocationActivity_MembersInjector(viewModelProvider, filterTrackerProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The view-model factory is resolved and assigned first. A null instance throws
    // NullPointerException at this first assignment, before the tracker provider is ever asked.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectFilterTracker(instance, filterTrackerProvider.get());
  }

  public static void injectViewModelProvider(LocationActivity instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectFilterTracker(LocationActivity instance, FilterTracker filterTracker) {
    instance.filterTracker = filterTracker;
  }
}
