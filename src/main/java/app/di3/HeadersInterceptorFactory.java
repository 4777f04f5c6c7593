/*
 * Dagger factory for the HeadersInterceptor. get() resolves a LocaleSource, an AppInfo, a
 * DeviceInfo and a HeadersInterceptor.AnonymousIdProvider. provideInterceptor then passes them to
 * NetworkModule.INSTANCE.provideHeadersInterceptor and null-checks the result.
 */
package app.di3;

import app.device.DeviceInfo;
import app.device.LocaleSource;

import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.network.interceptor.HeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeadersInterceptorFactory implements Factory<HeadersInterceptor> {
    public final Provider<LocaleSource> settingsProvider;
    public final Provider<AppInfo> appInfoProvider;
    public final Provider<DeviceInfo> authProvider;
    public final Provider<HeadersInterceptor.AnonymousIdProvider> interceptorConfigProvider;

    /**
     * The four providers are positional, in the order LocaleSource, AppInfo, DeviceInfo,
     * AnonymousIdProvider. create, provideInterceptor and get all keep this same order.
     */
    public HeadersInterceptorFactory(Provider<LocaleSource> settingsProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> authProvider, Provider<HeadersInterceptor.AnonymousIdProvider> interceptorConfigProvider) {
        this.settingsProvider = settingsProvider;
        this.appInfoProvider = appInfoProvider;
        this.authProvider = authProvider;
        this.interceptorConfigProvider = interceptorConfigProvider;
    }

    public static HeadersInterceptorFactory create(Provider<LocaleSource> settingsProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> authProvider, Provider<HeadersInterceptor.AnonymousIdProvider> interceptorConfigProvider) {
        return new HeadersInterceptorFactory(settingsProvider, appInfoProvider, authProvider, interceptorConfigProvider);
    }

    public static HeadersInterceptor provideInterceptor(LocaleSource settings, AppInfo appInfo, DeviceInfo authStore, HeadersInterceptor.AnonymousIdProvider interceptorConfig) {
        // The local only holds the value until it is returned. checkNotNullFromProvides throws if
        // NetworkModule yields null, so callers never receive a null interceptor.
        var decorator = Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeadersInterceptor(settings, appInfo, authStore, interceptorConfig));
       return decorator;
    }

    @Override
    public HeadersInterceptor get() {
        // The providers are queried in declaration order on every call, and NetworkModule is
        // invoked again each time. Nothing is cached here.
        return provideInterceptor(settingsProvider.get(), appInfoProvider.get(), authProvider.get(), interceptorConfigProvider.get());
    }
}
