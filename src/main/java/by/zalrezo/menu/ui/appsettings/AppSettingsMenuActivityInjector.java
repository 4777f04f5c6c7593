/*
 * Static setters that put the FeatureProvider and the ViewModelProvider.Factory into the mediator
 * and viewModelFactory fields of AppSettingsMenuActivity.
 */
package by.zalrezo.menu.ui.appsettings;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class AppSettingsMenuActivityInjector {
  /**
   * Stores the value as given, null included.
   */
  public static void injectRouter(AppSettingsMenuActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(AppSettingsMenuActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
