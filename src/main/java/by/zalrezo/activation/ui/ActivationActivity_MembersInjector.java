/*
 * Writes the mediator straight into the activity's field, so that field must be visible within
 * this package.
 */
package by.zalrezo.activation.ui;

import app.mediator.FeatureProvider;

public final class ActivationActivity_MembersInjector {
  public static void injectMediator(ActivationActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
