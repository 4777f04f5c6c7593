/*
 * Static setters, each writing one dependency straight into a field of a FavoriteAdvertsFragment.
 * None of them checks its argument, so a null leaves that field null. No setter reads a field that
 * another one writes, so the order of the calls does not matter.
 */
package by.zalrezo.daldador.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;

import by.zalrezo.basket.BasketRepository;

import uuid.UuidCache;

public final class FavoriteAdvertsFragmentInjector {

   public static void injectViewEvents(
       FavoriteAdvertsFragment instance, FeatureProvider featureProvider) {
     instance.featureProvider = featureProvider;
  }

   public static void injectNavigation(
       FavoriteAdvertsFragment instance, UuidCache uuidCache) {
     instance.uuidCache = uuidCache;
  }

   public static void injectViewModelFactory(
       FavoriteAdvertsFragment instance, ViewModelProvider.Factory viewModelFactory) {
     instance.viewModelFactory = viewModelFactory;
  }

   /**
    * Writes a BasketRepository into basketRepository; no analytics object is involved.
    */
   public static void injectGlobalAnalytics(
       FavoriteAdvertsFragment instance, BasketRepository basketRepository) {
     instance.basketRepository = basketRepository;
  }

   public static void injectFragmentAnalytics(
       FavoriteAdvertsFragment instance, AnalyticsTracker analyticsTracker) {
     instance.analyticsTracker = analyticsTracker;
  }
}
