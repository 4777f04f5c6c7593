/*
 * Assigns the analytics tracker and the assisted view-model factory straight onto IxleViaActivity
 * fields, with no null or duplicate checks.
 */
package by.zalrezo.ratings.ui.ixlevia;

import analytics.AnalyticsTracker;

public final class IxleViaActivityMembersInjector {
  public static void injectTracker(IxleViaActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(IxleViaActivity instance,
      IxleViaViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
