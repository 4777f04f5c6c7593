/*
 * Sets a MelvoTiaFragment's dependencies by direct field writes: injectViewModelFactory fills
 * viewModelFactory, injectConfig fills tracker, and injectAnalytics stores the FeatureProvider in
 * the navigator field.
 */
package by.zalrezo.settings.ui.melvotia;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.settings.analytics.SettingsAnalytics;

public final class MelvoTiaFragmentInjector {

  public static void injectViewModelFactory(MelvoTiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfig(MelvoTiaFragment instance,
      SettingsAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectAnalytics(MelvoTiaFragment instance,
      FeatureProvider mediator) {
    instance.navigator = mediator;
  }

}
