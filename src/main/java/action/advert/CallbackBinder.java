/*
 * Injects a FeatureProvider into a deeplink action by writing its mediator field directly.
 */
package action.advert;

import app.mediator.FeatureProvider;

public final class CallbackBinder {

    public static void bindCallback(
            AdViewDeeplinkAction deeplinkAction,
            FeatureProvider mediator
    ) {
        deeplinkAction.mediator = mediator;
    }
}
