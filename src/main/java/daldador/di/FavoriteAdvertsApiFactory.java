/*
 * Supplies FavoriteAdvertsApi by calling the module's provideFavoriteAdvertsApi with a
 * CallFactoryProvider taken from the given provider. create only wraps the constructor, and get()
 * resolves the call factory and calls the module again on every call.
 */
package daldador.di;

import by.zalrezo.daldador.backend.FavoriteAdvertsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

public final class FavoriteAdvertsApiFactory implements Factory<FavoriteAdvertsApi> {
    private final FavoriteAdvertsModule module;

    private final Provider<CallFactoryProvider> serviceProvider;

    public FavoriteAdvertsApiFactory(FavoriteAdvertsModule module, Provider<CallFactoryProvider> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static FavoriteAdvertsApiFactory create(FavoriteAdvertsModule module, Provider<CallFactoryProvider> serviceProvider) {
        return new FavoriteAdvertsApiFactory(module, serviceProvider);
    }

    public static FavoriteAdvertsApi provideFavoriteAdvertsApi(FavoriteAdvertsModule instance,
            CallFactoryProvider callFactoryProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideFavoriteAdvertsApi(callFactoryProvider));
    }

    @Override
    public FavoriteAdvertsApi get() {
        return provideFavoriteAdvertsApi(module, serviceProvider.get());
    }
}
