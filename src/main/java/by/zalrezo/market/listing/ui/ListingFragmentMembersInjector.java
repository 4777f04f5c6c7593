/*
 * Stores dependencies into fields of MarketListingContentFragment, one static method per field.
 * Each method only assigns its argument to the given instance, so the methods can run in any
 * order. A field keeps its earlier value until its method is called.
 */
package by.zalrezo.market.listing.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import analytics.tracking.ListingTracker;

import app.mediator.FeatureProvider;

import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.ribbons.ui.RibbonDecorator;

public final class ListingFragmentMembersInjector {
    public static void injectBasket(MarketListingContentFragment instance, BasketRepository basket) {
        instance.basketRepository = basket;
    }

    public static void injectBasketStore(MarketListingContentFragment instance, BasketEcommerceTracker basketStore) {
        // The BasketEcommerceTracker is stored in basketCallbacks.
        instance.basketCallbacks = basketStore;
    }

    public static void injectRouter(MarketListingContentFragment instance, ListingTracker router) {
        // The ListingTracker is stored in listingTracker.
        instance.listingTracker = router;
    }

    public static void injectMediaLoader(MarketListingContentFragment instance, FeatureProvider mediaLoader) {
        // The FeatureProvider is stored in mediator.
        instance.mediator = mediaLoader;
    }

    public static void injectPreferences(MarketListingContentFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectRibbons(MarketListingContentFragment instance, RibbonDecorator ribbons) {
        instance.ribbonDecorator = ribbons;
    }

    public static void injectSession(MarketListingContentFragment instance, AnalyticsTracker session) {
        // The AnalyticsTracker is stored in tracker.
        instance.tracker = session;
    }

    public static void injectViewModelFactory(MarketListingContentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // The ViewModelProvider.Factory is stored in the field viewModelProvider.
        instance.viewModelProvider = viewModelFactory;
    }
}
