/*
 * Assigns the given FeatureProvider to a NewsActivity's mediator field, replacing any earlier
 * value.
 */
package by.zalrezo.news.ui;

import app.mediator.FeatureProvider;

public final class NewsActivityMembersInjector {
    public static void injectTracker(NewsActivity instance, FeatureProvider tracker) {
        instance.mediator = tracker;
    }
}
