/*
 * Fills an AdViewFragment's dependency fields from outside the fragment, one static method per
 * field. Each method is a plain assignment with no null check and no return value. The method
 * names follow neither the field names nor the parameter types, so go by the parameter type:
 * injectPresenter writes the helper field with an AccountInfo, and injectConfig writes
 * authorizationApi with an AiRepository. The methods share no state and can be called in any
 * order, and if one is called twice only the last value is kept.
 */
package by.zalrezo.adview.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.adview.analytics.AdViewTracker;
import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.ai.AiRepository;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import auth4.VerifyHandler;
import auth4.LoginHandler;
import by.zalrezo.basket.BasketRepository;
import preferences.AppPreferencesCheck;

/**
 * Holds no state of its own and only groups static methods. Each target field of AdViewFragment
 * has to be visible from this package, or these assignments would not compile.
 */
public final class AdViewFragmentMembersInjector {
  public static void injectPresenter(AdViewFragment instance, AccountInfo presenter) {
    instance.helper = presenter;
  }

  public static void injectTracker(AdViewFragment instance, AdViewTracker tracker) {
    instance.adViewTracker = tracker;
  }

  public static void injectMessenger(AdViewFragment instance, LocaleSource messenger) {
    instance.appLocale = messenger;
  }

  public static void injectDispatcher(AdViewFragment instance, LoginHandler dispatcher) {
    instance.authorization = dispatcher;
  }

  public static void injectNavigator(AdViewFragment instance, VerifyHandler navigator) {
    instance.authorizationAndVerification = navigator;
  }

  public static void injectBasket(AdViewFragment instance, BasketRepository basket) {
    instance.basketRepository = basket;
  }

  public static void injectCoordinator(AdViewFragment instance, AppPreferencesCheck coordinator) {
    instance.favoritesApiVersionHelper = coordinator;
  }

  public static void injectLogger(AdViewFragment instance, FeatureProvider logger) {
    instance.mediator = logger;
  }

  public static void injectConfig(AdViewFragment instance, AiRepository config) {
    instance.authorizationApi = config;
  }

  public static void injectFeatures(AdViewFragment instance, AnalyticsTracker features) {
    instance.tracker = features;
  }

  public static void injectViewModelFactory(AdViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
