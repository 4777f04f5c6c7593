/*
 * Sets a ContactSettingsFragment's dependencies by writing straight into its fields:
 * injectViewModelFactory fills viewModelFactory, injectConfig fills tracker with a
 * SettingsAnalytics, and injectAnalytics fills mediator with a FeatureProvider.
 */
package by.zalrezo.settings.ui.contact;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.settings.analytics.SettingsAnalytics;

public final class ContactFragmentMembersInjector {

  public static void injectViewModelFactory(ContactSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfig(ContactSettingsFragment instance,
      SettingsAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectAnalytics(ContactSettingsFragment instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
