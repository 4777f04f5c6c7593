/*
 * Hands a FeatureProvider to a MyOrdersAction by setting its mediator field.
 */
package app.binding;

import app.mediator.FeatureProvider;

public final class PayloadBinder {

    public static void bind(MyOrdersAction action, FeatureProvider featureProvider) {
        action.mediator = featureProvider;
    }

}
