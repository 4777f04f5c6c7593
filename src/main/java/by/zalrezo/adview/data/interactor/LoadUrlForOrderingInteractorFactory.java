/*
 * Creates LoadUrlForOrderingInteractor instances for Dagger. The ZalrezoBasketApi provider is
 * stored once and resolved on each get(), and newInstance passes its value to the interactor
 * constructor.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.ZalrezoBasketApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadUrlForOrderingInteractorFactory implements Factory<LoadUrlForOrderingInteractor> {
    public final Provider<ZalrezoBasketApi> zalrezoBasketApiProvider;

    public LoadUrlForOrderingInteractorFactory(Provider<ZalrezoBasketApi> zalrezoBasketApiProvider) {
        this.zalrezoBasketApiProvider = zalrezoBasketApiProvider;
    }

    public static LoadUrlForOrderingInteractorFactory create(
        Provider<ZalrezoBasketApi> zalrezoBasketApiProvider) {
        return new LoadUrlForOrderingInteractorFactory(zalrezoBasketApiProvider);
    }

    /**
     * Direct path for a caller that already has the basket API, with no provider lookup.
     */
    public static LoadUrlForOrderingInteractor newInstance(ZalrezoBasketApi zalrezoBasketApi) {
        return new LoadUrlForOrderingInteractor(zalrezoBasketApi);
    }

    @Override
    public LoadUrlForOrderingInteractor get() {
        // One provider lookup and one new interactor per call.
        return newInstance(zalrezoBasketApiProvider.get());
    }
}
