/*
 * Assigns four field dependencies of AppSettingsFragment by writing each field directly: its
 * view-model factory, analytics, string resources and MultiLang. Each method sets one field, so
 * they can be called in any order.
 */
package by.zalrezo.settings.ui.appsettings;

import androidx.lifecycle.ViewModelProvider;

import app.resources.StringProvider;

import app.settings.analytics.SettingsAnalytics;

import multilang.MultiLang;

public final class AppSettingsFragmentMembersInjector {
  public static void injectViewModelFactory(AppSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores SettingsAnalytics into the settingsTracker field, although the method is named for a
   * navigator.
   */
  public static void injectNavigator(AppSettingsFragment instance, SettingsAnalytics analytics) {
    instance.settingsTracker = analytics;
  }

  public static void injectResourceProvider(AppSettingsFragment instance,
      StringProvider resourceProvider) {
    // The StringProvider is stored in the resourcesProvider field.
    instance.resourcesProvider = resourceProvider;
  }

  public static void injectFeatureToggles(AppSettingsFragment instance, MultiLang MultiLang) {
    // Stores the MultiLang argument in the multiLang field.
    instance.multiLang = MultiLang;
  }
}
