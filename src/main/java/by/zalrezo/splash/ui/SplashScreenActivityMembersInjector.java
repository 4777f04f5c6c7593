/*
 * Static helpers that fill SplashScreenActivity's injected fields: the app update manager,
 * mediator, preferences, view model factory and splash tracker. Each method writes exactly one
 * field and replaces its previous value. They are independent, so their calling order does not
 * change the result.
 */
package by.zalrezo.splash.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import app.mediator.FeatureProvider;

import analytics.SplashTracker;

public final class SplashScreenActivityMembersInjector {
  public static void injectAppUpdateManager(SplashScreenActivity instance,
      ZalrezoAppUpdateManager appUpdateManager) {
    instance.zalrezoAppUpdateManager = appUpdateManager;
  }

  /**
   * The FeatureProvider passed as dispatchers is stored in the mediator field.
   */
  public static void injectDispatchers(SplashScreenActivity instance, FeatureProvider dispatchers) {
    instance.mediator = dispatchers;
  }

  public static void injectAppPreferences(SplashScreenActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectViewModelFactory(SplashScreenActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the SplashTracker argument in the splashTracker field.
   */
  public static void injectEventSource(SplashScreenActivity instance, SplashTracker splashTracker) {
    instance.splashTracker = splashTracker;
  }
}
