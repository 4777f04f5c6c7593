/*
 * Sets the logger and viewModelFactory fields of an AdViewModel directly, and each call overwrites
 * the previous value without checking for null.
 */
package by.zalrezo.adview.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class AdViewModelMembersInjector {
  public static void injectLogger(AdViewModel instance, FeatureProvider logger) {
    instance.logger = logger;
  }

  public static void injectViewModelFactory(AdViewModel instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
