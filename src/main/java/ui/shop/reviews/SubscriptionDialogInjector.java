package ui.shop.reviews;

import app.mediator.FeatureProvider;

/**
 * Static helper that assigns the injected mediator into an existing ReviewsShopFragment.
 */
public final class SubscriptionDialogInjector {
    public static void inject(ReviewsShopFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }
}
