/*
 * Writes the mediator and the ViewModel factory straight into the fragment's fields. The two
 * setters are independent of each other and can run in either order.
 */
package by.zalrezo.activation.ui;

import androidx.lifecycle.ViewModelProvider;
import app.mediator.FeatureProvider;

public final class ActivationFragment_MembersInjector {
  public static void injectMediator(ActivationFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelProvider(ActivationFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
