/*
 * Injects three dependencies into a GeneralInfoFragment by direct field writes: the view model
 * factory, a SettingsAnalytics into tracker through injectConfig, and a FeatureProvider into
 * mediator through injectAnalytics.
 */
package by.zalrezo.settings.ui.generalinfo;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.settings.analytics.SettingsAnalytics;

public final class GeneralInfoFragmentInjector {

  public static void injectViewModelFactory(GeneralInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfig(GeneralInfoFragment instance,
      SettingsAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectAnalytics(GeneralInfoFragment instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
