/*
 * Writes a view model factory and a FeatureProvider into an EmailChangeVerificationActivity's
 * viewModelFactory and mediator fields; each static setter overwrites any earlier value and throws
 * NullPointerException on a null activity.
 */
package by.zalrezo.settings.ui.email.verification;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class EmailChangeVerificationActivityInjector {

  public static void injectViewModelFactory(EmailChangeVerificationActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(EmailChangeVerificationActivity activity,
      FeatureProvider mediator) {
    activity.mediator = mediator;
  }

}
