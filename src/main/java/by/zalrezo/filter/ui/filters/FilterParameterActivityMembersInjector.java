/*
 * Writes the given FeatureProvider straight into FilterParameterActivity's mediator field, with no
 * checks.
 */
package by.zalrezo.filter.ui.filters;

import app.mediator.FeatureProvider;

public final class FilterParameterActivityMembersInjector {
  public static void injectViewModelFactory(FilterParameterActivity instance,
      FeatureProvider factory) {
    instance.mediator = factory;
  }
}
