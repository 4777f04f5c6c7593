/*
 * Static helper that writes a FeatureProvider into a TabNavigationAction's mediator field.
 */
package app.action2;

import app.mediator.FeatureProvider;

public final class DataBinder {

    public static void setDelegate(TabNavigationAction receiver,
                                   FeatureProvider value) {
        receiver.mediator = value;
    }
}
