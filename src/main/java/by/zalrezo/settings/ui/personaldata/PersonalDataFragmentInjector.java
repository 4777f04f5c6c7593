/*
 * Fills a PersonalDataSettingsFragment's viewModelFactory and mediator fields through two static
 * setters that assign directly, overwriting earlier values; a null fragment throws
 * NullPointerException.
 */
package by.zalrezo.settings.ui.personaldata;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class PersonalDataFragmentInjector {

  public static void injectViewModelFactory(PersonalDataSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(PersonalDataSettingsFragment instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
