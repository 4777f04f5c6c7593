/*
 * Static setters that hand a VerificationCompleteFragment its view-model factory and feedback
 * tracker; each one assigns the given argument as it is, null included, and returns nothing.
 */
package by.zalrezo.phoneverification.ui.success;

import androidx.lifecycle.ViewModelProvider;

import phoneverification.tracking.FeedbackTracker;

/**
 * Field injectors for VerificationCompleteFragment. Each one writes a non-private field directly.
 */
public final class VerificationCompleteFragment_MembersInjector {
  public static void injectViewModelFactory(VerificationCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(VerificationCompleteFragment instance, FeedbackTracker tracker) {
    instance.tracker = tracker;
  }
}
