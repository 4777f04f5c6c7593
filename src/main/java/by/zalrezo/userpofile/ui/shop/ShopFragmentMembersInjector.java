/*
 * Assigns dependencies straight into three ShopFragment fields: the ViewModelProvider.Factory into
 * viewModelProvider, the FeatureProvider into mediator and the AnalyticsTracker into featureFlags.
 * Each method writes a different field, so they can be called in any order.
 */
package by.zalrezo.userpofile.ui.shop;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;

public final class ShopFragmentMembersInjector {
    public static void injectViewModelFactory(ShopFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }

    public static void injectRouter(ShopFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    public static void injectListener(ShopFragment instance, AnalyticsTracker featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
