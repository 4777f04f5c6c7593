/*
 * Fills the mediator, tracker and view model factory fields of an MfaTurnFragment, with one static
 * setter per field and no checks. The methods impose no order between them, and each one
 * overwrites whatever the field held before.
 */
package by.zalrezo.mfa.ui.turn;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import mfatracking.MfaTracker;

public final class MfaTurnFragment_MembersInjector {
  public static void injectMediator(MfaTurnFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectAnalytics(MfaTurnFragment instance, MfaTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(MfaTurnFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
