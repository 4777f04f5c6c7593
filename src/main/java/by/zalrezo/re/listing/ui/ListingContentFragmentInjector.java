/*
 * Assigns eleven dependencies into a ListingContentFragment, one static method per field, each
 * writing straight into that fragment's field. Nothing checks for null or for an earlier value, so
 * a second call overwrites the field and a null argument is stored as given. The methods are
 * independent, so their order does not matter to this class. The fragment sees only the values
 * that were set before it reads a field.
 */
package by.zalrezo.re.listing.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.ads2.AdsDependencies;
import app.device.LocaleSource;
import app.factories.ListingTracker;
import app.mediator.FeatureProvider;
import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.ribbons.ui.RibbonDecorator;

public final class ListingContentFragmentInjector {
    /**
     * Writes without reading first, so calling it again replaces the earlier LocaleSource.
     */
    public static void injectLocaleSource(ListingContentFragment instance, LocaleSource localeSource) {
        instance.localeSource = localeSource;
    }

    public static void injectAccountInfo(ListingContentFragment instance, AccountInfo accountInfo) {
        instance.accountInfo = accountInfo;
    }

    public static void injectAdsDependencies(ListingContentFragment instance, AdsDependencies adsDependencies) {
        instance.adsDependencies = adsDependencies;
    }

    public static void injectBasketRepository(ListingContentFragment instance, BasketRepository basketRepository) {
        instance.basketRepository = basketRepository;
    }

    public static void injectBasketEcommerceTracker(ListingContentFragment instance,
                                                    BasketEcommerceTracker basketEcommerceTracker) {
        instance.basketEcommerceTracker = basketEcommerceTracker;
    }

    public static void injectListingTracker(ListingContentFragment instance, ListingTracker listingTracker) {
        instance.listingTracker = listingTracker;
    }

    public static void injectFeatureProvider(ListingContentFragment instance, FeatureProvider featureProvider) {
        instance.featureProvider = featureProvider;
    }

    /**
     * AppPreferences goes into the field named preferences, and the method name follows the field
     * rather than the type.
     */
    public static void injectPreferences(ListingContentFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectRibbonDecorator(ListingContentFragment instance, RibbonDecorator ribbonDecorator) {
        instance.ribbonDecorator = ribbonDecorator;
    }

    public static void injectAnalyticsTracker(ListingContentFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * Only the reference is stored, so the fragment holds the same factory object that was passed
     * in.
     */
    public static void injectViewModelFactory(ListingContentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
