/*
 * Attaches a FeatureProvider to a MultiRegionWidget by writing it straight into the widget's
 * public mediator field.
 */
package app.widget.binding;

import by.zalrezo.re.listing.widget.MultiRegionWidget;

import app.mediator.FeatureProvider;

public final class MultiRegionWidgetBinder{

    public static void bind(MultiRegionWidget multiRegionWidget, FeatureProvider featureProvider) {
        multiRegionWidget.mediator = featureProvider;
    }

}
