/*
 * Assigns a FeatureProvider to the activity's mediator field and a ViewModelProvider.Factory to
 * its viewModelFactory field. The two setters touch separate fields and need no set order.
 */
package by.zalrezo.auth.ui.successscreen;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class SuccessActivityMembersInjector {
  public static void injectMediator(SuccessActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(SuccessActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
