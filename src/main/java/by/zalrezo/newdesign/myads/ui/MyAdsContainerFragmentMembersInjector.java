/*
 * Static setters that place a FeatureProvider, a MyAdsAnalytics and a ViewModelProvider.Factory
 * into fields of a MyAdsContainerFragment that already exists. They perform no checks, so a null
 * argument is stored as is.
 */
package by.zalrezo.newdesign.myads.ui;

import androidx.lifecycle.ViewModelProvider;
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment;

import app.mediator.FeatureProvider;
import myads.analytics.MyAdsAnalytics;

public final class MyAdsContainerFragmentMembersInjector {
  public static void injectNavigator(MyAdsContainerFragment instance, FeatureProvider navigator) {
    instance.mediator = navigator;
  }

  public static void injectTracker(MyAdsContainerFragment instance, MyAdsAnalytics tracker) {
    instance.myAdsTracker = tracker;
  }

  public static void injectViewModelFactory(MyAdsContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
