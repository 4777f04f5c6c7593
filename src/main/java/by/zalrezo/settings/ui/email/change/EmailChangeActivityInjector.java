/*
 * Fills an EmailChangeActivity's viewModelFactory and mediator fields through two static setters
 * that write the fields directly, so those fields must be visible within this package.
 */
package by.zalrezo.settings.ui.email.change;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class EmailChangeActivityInjector {

  public static void injectViewModelFactory(EmailChangeActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(EmailChangeActivity activity,
      FeatureProvider mediator) {
    activity.mediator = mediator;
  }

}
