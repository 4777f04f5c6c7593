/*
 * Fills a DeactivationReasonsFragment's fields for account info, locale source, feature mediator,
 * analytics tracker and view model factory. Each static method performs one plain assignment with
 * no check, so a null argument leaves its field null. The methods can run in any order once the
 * fragment exists.
 */
package by.zalrezo.deactivation.ui.reasons;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;

import app.device.LocaleSource;

import app.mediator.FeatureProvider;

public final class DeactivationReasonsMembersInjector {
  public static void injectAccountInfo(DeactivationReasonsFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectLocaleSource(DeactivationReasonsFragment instance, LocaleSource localeSource) {
    instance.localeSource = localeSource;
  }

  public static void injectMediator(DeactivationReasonsFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectTracker(DeactivationReasonsFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(DeactivationReasonsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
