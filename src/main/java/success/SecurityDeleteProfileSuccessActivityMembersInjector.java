/*
 * Static helpers that assign a FeatureProvider and a ViewModelProvider.Factory directly onto a
 * SecurityDeleteProfileSuccessActivity's fields, one field per call, with no checks on the values
 * passed.
 */
package success;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;
import by.zalrezo.security.ui.success.SecurityDeleteProfileSuccessActivity;

/**
 * Writes the injected fields straight onto the delete-profile success screen.
 */
public final class SecurityDeleteProfileSuccessActivityMembersInjector {
  public static void injectMediator(SecurityDeleteProfileSuccessActivity instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  /**
   * Each call replaces the previously stored factory.
   */
  public static void injectViewModelFactory(SecurityDeleteProfileSuccessActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
