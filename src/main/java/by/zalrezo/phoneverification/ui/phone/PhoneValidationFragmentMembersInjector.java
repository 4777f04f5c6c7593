/*
 * Static helpers that set a PhoneValidationFragment's tracker and viewModelFactory fields
 * directly; each writes one field and stores whatever is passed, including null.
 */
package by.zalrezo.phoneverification.ui.phone;

import androidx.lifecycle.ViewModelProvider;

import phoneverification.tracking.FeedbackTracker;

public final class PhoneValidationFragmentMembersInjector {
  public static void injectHelper(PhoneValidationFragment instance, FeedbackTracker helper) {
    instance.tracker = helper;
  }

  public static void injectViewModelFactory(PhoneValidationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
