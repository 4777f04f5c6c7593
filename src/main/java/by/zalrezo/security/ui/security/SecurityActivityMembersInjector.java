/*
 * Writes the mediator and view-model factory into a SecurityActivity's fields; each static setter
 * touches one field, so their order does not matter.
 */
package by.zalrezo.security.ui.security;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class SecurityActivityMembersInjector {
  public static void injectMediator(SecurityActivity instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(SecurityActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
