/*
 * Writes injected dependencies straight into PaidCabinetActivity's fields through static setters,
 * one per field, so those fields must be reachable from this package; each call overwrites
 * whatever value the field held.
 */
package by.zalrezo.paidcabinet.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets PaidCabinetActivity's two injected fields.
 */
public final class PaidCabinetActivityMembersInjector {
  private PaidCabinetActivityMembersInjector() {
  }

  public static void injectViewModelFactory(PaidCabinetActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(PaidCabinetActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
