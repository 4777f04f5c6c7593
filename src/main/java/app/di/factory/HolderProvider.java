/*
 * Dagger factory that builds a new MenuItemTracker around an AnalyticsTracker. get() asks the
 * provider for the tracker and passes it to the static provideHolder, so every call yields a fresh
 * MenuItemTracker.
 */
package app.di.factory;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HolderProvider implements Factory<MenuItemTracker> {
    public final Provider<AnalyticsTracker> sourceProvider;

    public HolderProvider(Provider<AnalyticsTracker> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static HolderProvider create(Provider<AnalyticsTracker> sourceProvider) {
        return new HolderProvider(sourceProvider);
    }

    public static MenuItemTracker provideHolder(AnalyticsTracker source) {
        return new MenuItemTracker(source);
    }

    @Override
    public MenuItemTracker get() {
        return provideHolder(sourceProvider.get());
    }
}
