/*
 * Static helpers that assign a FeatureProvider to the mediator field and an AnalyticsTracker to
 * the tracker field of an existing MyAdsActivity.
 */
package by.zalrezo.newdesign.myads.ui;

import analytics.AnalyticsTracker;
import app.mediator.FeatureProvider;

public final class MyAdsActivityMembersInjector {
  public static void injectNavigator(MyAdsActivity instance, FeatureProvider navigator) {
    instance.mediator = navigator;
  }

  public static void injectViewModelFactory(MyAdsActivity instance,
      AnalyticsTracker viewModelFactory) {
    instance.tracker = viewModelFactory;
  }
}
