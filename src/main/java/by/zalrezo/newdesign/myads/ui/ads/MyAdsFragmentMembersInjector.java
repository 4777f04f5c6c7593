/*
 * Static helpers that write seven dependencies into fields of an existing MyAdsFragment: app
 * preferences, a FeatureProvider, an AdRequestFactory, MyAdsAnalytics, a RibbonDecorator, a
 * UserAdvertisementsCache and a MyAdsVM.Factory. Each method sets exactly one field and touches
 * nothing else, so they can be called in any order.
 */
package by.zalrezo.newdesign.myads.ui.ads;

import app.ads2.AdRequestFactory;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import app.mediator.FeatureProvider;

import myads.analytics.MyAdsAnalytics;

public final class MyAdsFragmentMembersInjector {
  public static void injectPreferences(MyAdsFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectNavigator(MyAdsFragment instance, FeatureProvider navigator) {
    instance.mediator = navigator;
  }

  public static void injectEventsLogger(MyAdsFragment instance, AdRequestFactory eventsLogger) {
    instance.myAdsBannerHelper = eventsLogger;
  }

  public static void injectTracker(MyAdsFragment instance, MyAdsAnalytics tracker) {
    instance.myAdsTracker = tracker;
  }

  public static void injectRibbonsController(MyAdsFragment instance,
      RibbonDecorator ribbonsController) {
    // The RibbonDecorator is stored in the field named ribbons.
    instance.ribbons = ribbonsController;
  }

  public static void injectCache(MyAdsFragment instance, UserAdvertisementsCache cache) {
    instance.userAdvertisementsCache = cache;
  }

  /**
   * The stored MyAdsVM.Factory takes a MyAdsTab in create. The fragment therefore receives a way
   * to build view models for a given tab rather than a ready-made view model.
   */
  public static void injectViewModelFactory(MyAdsFragment instance,
      MyAdsVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
