/*
 * Supplies BraviMex instances to the Dagger graph from an AnalyticsLogger provider. The static
 * create and provideSource let callers build the factory, or the object itself, without going
 * through get().
 */
package app.di.source;

import analytics.firebase.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that wraps the analytics logger in a new BraviMex on every get().
 */
public final class SourceProvider implements Factory<BraviMex> {
    public final Provider<AnalyticsLogger> dataProvider;

    public SourceProvider(Provider<AnalyticsLogger> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static SourceProvider create(Provider<AnalyticsLogger> dataProvider) {
        return new SourceProvider(dataProvider);
    }

    public static BraviMex provideSource(AnalyticsLogger data) {
        return new BraviMex(data);
    }

    @Override
    public BraviMex get() {
        // The logger is fetched from its provider on each call, so that provider's scoping decides
        // whether successive BraviMex instances share one logger.
        return provideSource(dataProvider.get());
    }
}
