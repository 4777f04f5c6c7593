/*
 * Builds an app.network2.InterceptorProvider for the Dagger graph from six dependencies: a
 * ChallengeStore, a Listener, a HeadersInterceptor, a NetworkLogger, a Sized and a NetworkState.
 * get() resolves all six providers left to right. It passes them to the static provideClient,
 * which delegates to NetworkModule.INSTANCE.provideInterceptorsProvider and rejects a null result.
 */
package app.di3;

import by.zalrezo.core.network.NetworkState;
import by.zalrezo.core.network.interceptor.HeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.markers.Sized;
import app.network2.NetworkLogger;

import challenge.ChallengeStore;
import challenge.Listener;

public final class ClientProvider implements Factory<app.network2.InterceptorProvider> {
    public final Provider<ChallengeStore> sessionStoreProvider;
    public final Provider<Listener> tokenStoreProvider;
    public final Provider<HeadersInterceptor> interceptorProvider;
    public final Provider<NetworkLogger> converterProvider;
    public final Provider<Sized> errorHandlerProvider;
    public final Provider<NetworkState> networkStateProvider;

    /**
     * Arguments are matched by position and each has a distinct type. A reordering here must be
     * mirrored in create, provideClient and get, or the code will not compile.
     */
    public ClientProvider(Provider<ChallengeStore> sessionStoreProvider, Provider<Listener> tokenStoreProvider, Provider<HeadersInterceptor> interceptorProvider, Provider<NetworkLogger> converterProvider, Provider<Sized> errorHandlerProvider, Provider<NetworkState> networkStateProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.interceptorProvider = interceptorProvider;
        this.converterProvider = converterProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkStateProvider = networkStateProvider;
    }

    public static ClientProvider create(Provider<ChallengeStore> sessionStoreProvider, Provider<Listener> tokenStoreProvider, Provider<HeadersInterceptor> interceptorProvider, Provider<NetworkLogger> converterProvider, Provider<Sized> errorHandlerProvider, Provider<NetworkState> networkStateProvider) {
        return new ClientProvider(sessionStoreProvider, tokenStoreProvider, interceptorProvider, converterProvider, errorHandlerProvider, networkStateProvider);
    }

    public static app.network2.InterceptorProvider provideClient(ChallengeStore sessionStore, Listener tokenStore, HeadersInterceptor interceptor, NetworkLogger converterFactory, Sized errorHandler, NetworkState networkStateUtilsWrapper) {
        // checkNotNullFromProvides throws a NullPointerException if NetworkModule returns null, so
        // get() never hands out a null InterceptorProvider.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInterceptorsProvider(sessionStore, tokenStore, interceptor, converterFactory, errorHandler, networkStateUtilsWrapper));
    }

    @Override
    public app.network2.InterceptorProvider get() {
        // Each call invokes every provider's get(), so unscoped dependencies are created anew each
        // time. An exception from any of them propagates before provideClient runs.
        return provideClient(sessionStoreProvider.get(), tokenStoreProvider.get(), interceptorProvider.get(), converterProvider.get(), errorHandlerProvider.get(), networkStateProvider.get());
    }
}
