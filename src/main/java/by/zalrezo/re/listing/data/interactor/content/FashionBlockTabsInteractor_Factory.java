/*
 * Builds FashionBlockTabsInteractor objects for Dagger from a provider of
 * LoadFashionBlockInteractor. create() wraps that provider in a new factory, get() resolves it and
 * passes the result on, and newInstance() does the actual construction for callers that already
 * hold a loader.
 */
package by.zalrezo.re.listing.data.interactor.content;

import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FashionBlockTabsInteractor_Factory implements Factory<FashionBlockTabsInteractor> {
    public final Provider<LoadFashionBlockInteractor> loadFashionBlockInteractorProvider;

    public FashionBlockTabsInteractor_Factory(Provider<LoadFashionBlockInteractor> loadFashionBlockInteractorProvider) {
        this.loadFashionBlockInteractorProvider = loadFashionBlockInteractorProvider;
    }

    @Override
    public FashionBlockTabsInteractor get() {
        // The provider is asked again on every call, so whether two tabs interactors share one
        // loader is decided by that provider's binding, not here.
        return newInstance(loadFashionBlockInteractorProvider.get());
    }

    public static FashionBlockTabsInteractor_Factory create(
            Provider<LoadFashionBlockInteractor> loadFashionBlockInteractorProvider) {
        return new FashionBlockTabsInteractor_Factory(loadFashionBlockInteractorProvider);
    }

    public static FashionBlockTabsInteractor newInstance(
            LoadFashionBlockInteractor loadFashionBlockInteractor) {
        return new FashionBlockTabsInteractor(loadFashionBlockInteractor);
    }
}
