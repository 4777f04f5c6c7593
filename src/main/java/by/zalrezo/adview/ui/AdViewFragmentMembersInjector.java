package by.zalrezo.adview.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.adview.analytics.AdViewTracker;
import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import config.AppConfig;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import auth4.Checkable;
import auth4.LoginHandler;
import by.zalrezo.basket.BasketRepository;
import preferences.AppPreferencesCheck;

/**
 * Each static method assigns one field of the fragment directly, so those fields must stay
 * non-private and visible within this package. None of the methods checks for null, so a null
 * argument is stored as it is.
 */
public final class AdViewFragmentMembersInjector {
  /**
   * The method and parameter names do not match the declared types, for example presenter is an
   * AccountInfo. The field's type is what decides which value can be assigned.
   */
  public static void injectPresenter(AdViewFragment instance, AccountInfo presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(AdViewFragment instance, AdViewTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectMessenger(AdViewFragment instance, LocaleSource messenger) {
    instance.messenger = messenger;
  }

  public static void injectDispatcher(AdViewFragment instance, LoginHandler dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectNavigator(AdViewFragment instance, Checkable navigator) {
    instance.navigator = navigator;
  }

  public static void injectBasket(AdViewFragment instance, BasketRepository basket) {
    instance.basket = basket;
  }

  public static void injectCoordinator(AdViewFragment instance, AppPreferencesCheck coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectLogger(AdViewFragment instance, FeatureProvider logger) {
    instance.logger = logger;
  }

  public static void injectConfig(AdViewFragment instance, AppConfig config) {
    instance.config = config;
  }

  public static void injectFeatures(AdViewFragment instance, AnalyticsTracker features) {
    instance.features = features;
  }

  /**
   * The fragment keeps this factory so it can build its view models through ViewModelProvider,
   * rather than calling their constructors itself.
   */
  public static void injectViewModelFactory(AdViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
