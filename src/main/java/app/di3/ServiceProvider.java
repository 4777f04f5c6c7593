/*
 * Dagger factory producing the app.network2.CallFactoryProvider. get() fetches an AppInfo, an
 * InterceptorProvider and a NetworkLogger and passes them through provideService to
 * NetworkModule.INSTANCE.provideNetworkApi, null-checking the result. The types line up as a
 * chain: the InterceptorProvider that ClientProvider yields is an input here, and the
 * CallFactoryProvider this class yields is what CallFactoryFactory needs to make the OkHttp
 * Call.Factory.
 */
package app.di3;

import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;
import app.network2.InterceptorProvider;
import app.network2.NetworkLogger;

public final class  ServiceProvider implements Factory<CallFactoryProvider> {
    public final Provider<AppInfo> appInfoProvider;
    public final Provider<InterceptorProvider> endpointProvider;
    public final Provider<NetworkLogger> converterProvider;

    public ServiceProvider(Provider<AppInfo> appInfoProvider, Provider<InterceptorProvider> endpointProvider, Provider<NetworkLogger> converterProvider) {
        this.appInfoProvider = appInfoProvider;
        this.endpointProvider = endpointProvider;
        this.converterProvider = converterProvider;
    }

    public static ServiceProvider create(Provider<AppInfo> appInfoProvider, Provider<InterceptorProvider> endpointProvider, Provider<NetworkLogger> converterProvider) {
        return new ServiceProvider(appInfoProvider, endpointProvider, converterProvider);
    }

    public static CallFactoryProvider provideService(AppInfo appInfo, InterceptorProvider endpoint, NetworkLogger converterFactory) {
        // Throws a NullPointerException instead of returning null when NetworkModule produces
        // nothing.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkApi(appInfo, endpoint, converterFactory));
    }

    @Override
    public CallFactoryProvider get() {
        return provideService(appInfoProvider.get(), endpointProvider.get(), converterProvider.get());
    }
}
