/*
 * Writes an AdvertWidget's dependencies straight into its fields, with one static method per
 * field. The fields cover account info, the basket repository and tracker, the navigator, the
 * ribbon decorator, the analytics tracker and the view model factory.
 */
package by.zalrezo.adverts.widget.advert;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;

import app.mediator.FeatureProvider;

import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.BasketRepository;

import by.zalrezo.ribbons.ui.RibbonDecorator;

public final class AdvertWidgetMembersInjector {
    /**
     * Assigns the AccountInfo, not an analytics tracker; the tracker is set by injectEventTracker.
     */
    public static void injectAnalytics(AdvertWidget instance, AccountInfo accountInfo) {
        instance.accountInfo = accountInfo;
    }

    public static void injectBasketRepository(AdvertWidget instance,
            BasketRepository basketRepository) {
        instance.basketRepository = basketRepository;
    }

    public static void injectBasketTracker(AdvertWidget instance,
            BasketEcommerceTracker basketTracker) {
        instance.basketTracker = basketTracker;
    }

    public static void injectNavigator(AdvertWidget instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    /**
     * Sets the decorator the widget holds in its ribbonDecorator field.
     */
    public static void injectRibbonsView(AdvertWidget instance, RibbonDecorator ribbonDecorator) {
        instance.ribbonDecorator = ribbonDecorator;
    }

    public static void injectEventTracker(AdvertWidget instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Stores the factory in the field named viewModelProvider.
     */
    public static void injectViewModelFactory(AdvertWidget instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
