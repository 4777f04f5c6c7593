/*
 * Supplies ListingPresenter objects for Dagger. The factory keeps an AnalyticsTracker provider,
 * and each get resolves it and builds a new presenter through newInstance, which can also be
 * called with a tracker directly.
 */
package by.zalrezo.re.listing.ui;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingFactory implements Factory<ListingPresenter> {
    public final Provider<AnalyticsTracker> tracker;

    public ListingFactory(Provider<AnalyticsTracker> tracker) {
        this.tracker = tracker;
    }

    public static ListingFactory create(Provider<AnalyticsTracker> tracker) {
        return new ListingFactory(tracker);
    }

    public static ListingPresenter newInstance(AnalyticsTracker tracker) {
        return new ListingPresenter(tracker);
    }

    @Override
    public ListingPresenter get() {
        return newInstance(tracker.get());
    }
}
