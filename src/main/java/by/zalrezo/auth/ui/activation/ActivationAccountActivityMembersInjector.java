/*
 * Assigns an ActivationAccountActivity's mediator, permissions and viewModelFactory fields through
 * static setters, one field per method. The parameter names differ from the fields they write:
 * injectRouter sets mediator and injectNavigator sets permissions.
 */
package by.zalrezo.auth.ui.activation;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.permissions.core.PermissionManager;

public final class ActivationAccountActivityMembersInjector {
  public static void injectRouter(ActivationAccountActivity instance, FeatureProvider router) {
    instance.mediator = router;
  }

  public static void injectNavigator(ActivationAccountActivity instance,
      PermissionManager navigator) {
    instance.permissions = navigator;
  }

  public static void injectViewModelFactory(ActivationAccountActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
