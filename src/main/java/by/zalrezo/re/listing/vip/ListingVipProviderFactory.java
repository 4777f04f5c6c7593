/*
 * Creates ListingVipProvider objects for Dagger from an AdvertsFetcher provider and a Kotlin
 * Random provider. Both are resolved only inside get and passed to newInstance.
 */
package by.zalrezo.re.listing.vip;

import by.zalrezo.re.listing.data.interactor.AdvertsFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.random.Random;

public final class ListingVipProviderFactory implements Factory<ListingVipProvider> {
    public final Provider<AdvertsFetcher> advertsFetcher;
    /**
     * Random is injected rather than created here, so the random source is whatever the binding
     * supplies.
     */
    public final Provider<Random> random;

    public ListingVipProviderFactory(Provider<AdvertsFetcher> advertsFetcher, Provider<Random> random) {
        this.advertsFetcher = advertsFetcher;
        this.random = random;
    }

    public static ListingVipProviderFactory create(Provider<AdvertsFetcher> advertsFetcher, Provider<Random> random) {
        return new ListingVipProviderFactory(advertsFetcher, random);
    }

    public static ListingVipProvider newInstance(AdvertsFetcher advertsFetcher, Random random) {
        return new ListingVipProvider(advertsFetcher, random);
    }

    @Override
    public ListingVipProvider get() {
        // advertsFetcher is resolved before random, and each call returns a new
        // ListingVipProvider.
        return newInstance(advertsFetcher.get(), random.get());
    }
}
