/*
 * Sets dependencies on a SubscriptionsFragment by direct field assignment, with one static method
 * per field: the FavoritesSubscriptionsTracker, the FeatureProvider mediator, the AnalyticsTracker
 * and the ViewModel factory. Each method writes a different field, so their order does not matter.
 * The fields must stay non-private for these assignments to compile.
 */
package by.zalrezo.favorites.subscriptions.ui;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import analytics9.FavoritesSubscriptionsTracker;

public final class FavoritesSubscriptionsMembersInjector {
    public static void injectFilter(SubscriptionsFragment instance,
            FavoritesSubscriptionsTracker filter) {
        instance.favoritesSubscriptionsTracker = filter;
    }

    public static void injectEventBus(SubscriptionsFragment instance, FeatureProvider eventBus) {
        instance.mediator = eventBus;
    }

    public static void injectNavigator(SubscriptionsFragment instance, AnalyticsTracker navigator) {
        instance.tracker = navigator;
    }

    public static void injectViewModelFactory(SubscriptionsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
