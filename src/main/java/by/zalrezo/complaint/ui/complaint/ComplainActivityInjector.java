/*
 * Dagger member-injection helpers that write the analytics tracker and the ViewModel factory
 * straight into a ComplainActivity's fields, so they must run before the activity reads those
 * fields.
 */
package by.zalrezo.complaint.ui.complaint;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

public final class ComplainActivityInjector {
  public static void injectAnalytics(ComplainActivity instance, AnalyticsTracker analytics) {
    instance.tracker = analytics;
  }

  public static void injectViewModelFactory(ComplainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
