/*
 * Dagger factory that builds a CatalogApi from a CallFactoryProvider by delegating construction to
 * CatalogApiProvider.INSTANCE.
 */
package app.catalog.di;

import by.zalrezo.catalog.backend.CatalogApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CatalogApiFactory implements Factory<CatalogApi> {
    public final Provider<CallFactoryProvider> provider;

    public CatalogApiFactory(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static CatalogApiFactory create(Provider<CallFactoryProvider> provider) {
        return new CatalogApiFactory(provider);
    }

    public static CatalogApi provideCatalogApi(CallFactoryProvider callFactoryProvider) {
        // Throws NullPointerException if createCatalogApi returns null, so callers never receive a
        // null CatalogApi.
        return Preconditions.checkNotNullFromProvides(CatalogApiProvider.INSTANCE.createCatalogApi(callFactoryProvider));
    }

    @Override
    public CatalogApi get() {
        // Fetches a CallFactoryProvider from the provider on every call, then builds the API
        // through the static method.
        return provideCatalogApi(this.provider.get());
    }
}
