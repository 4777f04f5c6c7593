/*
 * create() only wraps the ApplicationProvider provider. That provider is resolved in get(), and
 * newInstance then builds the store.
 */
package flags;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for MyAdsFeatures; every get() builds a new store over the same preferences.
 */
public final class MyAdsFeaturesFactory implements Factory<MyAdsFeatures> {
    private final Provider<ApplicationProvider> applicationProvider;

    public MyAdsFeaturesFactory(Provider<ApplicationProvider> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static MyAdsFeaturesFactory create(Provider<ApplicationProvider> applicationProvider) {
        return new MyAdsFeaturesFactory(applicationProvider);
    }

    /**
     * Building a store here does not open its preferences. MyAdsFeatures opens them lazily on the
     * first read or write of a count.
     */
    public static MyAdsFeatures newInstance(ApplicationProvider provider) {
        return new MyAdsFeatures(provider);
    }

    @Override
    public MyAdsFeatures get() {
        return newInstance(this.applicationProvider.get());
    }
}
