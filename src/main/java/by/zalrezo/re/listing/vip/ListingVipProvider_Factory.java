/*
 * Builds ListingVipProvider instances for Dagger from a VipAdvertsInteractor and a Kotlin Random.
 * get pulls a value from each provider and constructs a new ListingVipProvider on every call.
 * create wraps the two providers in a factory, and newListingVipProvider builds directly from
 * values already in hand.
 */
package by.zalrezo.re.listing.vip;

import by.zalrezo.re.listing.data.interactor.VipAdvertsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.random.Random;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ListingVipProvider_Factory implements Factory<ListingVipProvider> {
    private final Provider<VipAdvertsInteractor> getVipInteractorProvider;

    private final Provider<Random> randomProvider;

    public ListingVipProvider_Factory(Provider<VipAdvertsInteractor> getVipInteractorProvider,
                                      Provider<Random> randomProvider) {
        this.getVipInteractorProvider = getVipInteractorProvider;
        this.randomProvider = randomProvider;
    }

    @Override
    public ListingVipProvider get() {
        // Nothing is cached here, so every get call yields a separate ListingVipProvider.
        return provideInstance(getVipInteractorProvider, randomProvider);
    }

    public static ListingVipProvider provideInstance(
            Provider<VipAdvertsInteractor> getVipInteractorProvider,
            Provider<Random> randomProvider) {
        // Java evaluates arguments left to right, so the interactor provider is queried before the
        // Random provider.
        return new ListingVipProvider(getVipInteractorProvider.get(), randomProvider.get());
    }

    public static ListingVipProvider_Factory create(
            Provider<VipAdvertsInteractor> getVipInteractorProvider,
            Provider<Random> randomProvider) {
        return new ListingVipProvider_Factory(getVipInteractorProvider, randomProvider);
    }

    // Skips the providers entirely and passes both values straight to the constructor.
    public static ListingVipProvider newListingVipProvider(VipAdvertsInteractor getVipInteractor,
                                                           Random random) {
        return new ListingVipProvider(getVipInteractor, random);
    }
}
