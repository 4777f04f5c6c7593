/*
 * Sets a DeactivationActivity's mediator, rate-us preferences and view model factory fields
 * through plain static assignments; the activity must already exist.
 */
package by.zalrezo.deactivation.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import rateus.Preferences;

public final class DeactivationActivityMembersInjector {
  public static void injectMediator(DeactivationActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  /**
   * The Preferences value is stored in the field named rateUs, not in one named preferences.
   */
  public static void injectPreferences(DeactivationActivity instance, Preferences preferences) {
    instance.rateUs = preferences;
  }

  public static void injectViewModelFactory(DeactivationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
