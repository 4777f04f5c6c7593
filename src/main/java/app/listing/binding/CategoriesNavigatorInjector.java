/*
 * Assigns the given FeatureProvider to the navigator view's mediator field, a plain field write
 * with no checks.
 */
package app.listing.binding;

import app.mediator.FeatureProvider;

import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView;

public final class CategoriesNavigatorInjector {

    public static void injectListener(CategoriesNavigatorView listView, FeatureProvider feature) {
        listView.mediator = feature;
    }
}
