/*
 * get() resolves MyAdsFeatures from its provider on each call and hands it to newInstance. Every
 * call therefore yields a new flags object over whatever features instance the provider returns.
 */
package flags;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for MyAdsFeatureFlags over the MyAdsFeatures provider.
 */
public final class MyAdsFeatureFlagsFactory implements Factory<MyAdsFeatureFlags> {
    private final Provider<MyAdsFeatures> featuresProvider;

    public MyAdsFeatureFlagsFactory(Provider<MyAdsFeatures> featuresProvider) {
        this.featuresProvider = featuresProvider;
    }

    public static MyAdsFeatureFlagsFactory create(Provider<MyAdsFeatures> featuresProvider) {
        return new MyAdsFeatureFlagsFactory(featuresProvider);
    }

    /**
     * This static path skips the provider, for callers that already hold a MyAdsFeatures.
     */
    public static MyAdsFeatureFlags newInstance(MyAdsFeatures features) {
        return new MyAdsFeatureFlags(features);
    }

    @Override
    public MyAdsFeatureFlags get() {
        return newInstance(this.featuresProvider.get());
    }
}
