/*
 * Dagger factory that builds a new MenuBarTracker around an AnalyticsTracker. get() asks the
 * provider for the tracker and passes it to the static provideAdapter, so every call yields a
 * fresh MenuBarTracker.
 */
package app.di.factory;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdapterProvider implements Factory<MenuBarTracker> {
    public final Provider<AnalyticsTracker> sourceProvider;

    public AdapterProvider(Provider<AnalyticsTracker> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static AdapterProvider create(Provider<AnalyticsTracker> sourceProvider) {
        return new AdapterProvider(sourceProvider);
    }

    public static MenuBarTracker provideAdapter(AnalyticsTracker source) {
        return new MenuBarTracker(source);
    }

    @Override
    public MenuBarTracker get() {
        return provideAdapter(sourceProvider.get());
    }
}
