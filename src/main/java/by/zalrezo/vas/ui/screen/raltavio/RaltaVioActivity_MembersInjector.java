/*
 * Static setters that write injected values into a RaltaVioActivity's mediator and
 * viewModelFactory fields.
 */
package by.zalrezo.vas.ui.screen.raltavio;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class RaltaVioActivity_MembersInjector {
  /**
   * Despite its name, this sets mediator, not a factory.
   */
  public static void injectRaltaVioFactory(RaltaVioActivity instance, FeatureProvider factory) {
    instance.mediator = factory;
  }

  public static void injectViewModelFactory(RaltaVioActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.viewModelFactory = vmFactory;
  }
}
