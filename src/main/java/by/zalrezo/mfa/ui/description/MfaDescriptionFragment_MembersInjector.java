/*
 * Writes the tracker and view model factory fields of an MfaDescriptionFragment. Each static
 * method sets one field without any check, so a null argument is stored as is.
 */
package by.zalrezo.mfa.ui.description;

import androidx.lifecycle.ViewModelProvider;

import mfatracking.MfaTracker;

public final class MfaDescriptionFragment_MembersInjector {
  public static void injectAnalyticsTracker(MfaDescriptionFragment instance, MfaTracker analytics) {
    instance.tracker = analytics;
  }

  public static void injectViewModelFactory(MfaDescriptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
