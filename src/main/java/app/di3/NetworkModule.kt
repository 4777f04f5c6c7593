/*
 * Builds the HTTP stack step by step, with each provider feeding the next. The headers interceptor
 * goes into the session interceptor provider. That provider's interceptor array goes into
 * NetworkClientFactory, whose default call factory is then exposed on its own. So the calls have
 * to happen in that order, since each one takes the previous result as an argument.
 */
package app.di3

import app.device.DeviceInfo
import app.device.LocaleSource
import app.network2.CallFactoryProvider
import app.network2.InterceptorProvider
import app.network2.NetworkClientFactory
import app.network2.NetworkLogger
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import challenge.ChallengeStore
import challenge.Listener
import app.markers.Sized
import okhttp3.Call

object NetworkModule {
    fun provideNetworkApi(
        appProvider: AppInfo,
        networkInterceptersProvider: InterceptorProvider,
        networkLogger: NetworkLogger,
    ): CallFactoryProvider {
        // The interceptors property is read once here, so the client factory receives the array as
        // built at this moment; with SessionInterceptorsProvider each read builds new Auth, Errors
        // and Taxonomy interceptors.
        return NetworkClientFactory(appProvider, networkInterceptersProvider.interceptors, networkLogger)
    }

    fun provideCallFactory(networkApi: CallFactoryProvider): Call.Factory {
        // Exposes the provider's default factory as a plain Call.Factory, so consumers depend only
        // on the OkHttp interface.
        return networkApi.defaultCallFactory
    }

    fun provideInterceptorsProvider(
        zalrezoSession: ChallengeStore,
        authFailedHandler: Listener,
        headersInterceptor: HeadersInterceptor,
        networkLogger: NetworkLogger,
        taxonomyVersionProvider: Sized,
        networkState: NetworkState,
    ): InterceptorProvider {
        // The headersInterceptor passed here is reused as the same instance in every chain this
        // provider builds.
        return SessionInterceptorsProvider(
            zalrezoSession = zalrezoSession,
            authFailedHandler = authFailedHandler,
            networkLogger = networkLogger,
            networkState = networkState,
            headersInterceptor = headersInterceptor,
            taxonomyVersionProvider = taxonomyVersionProvider,
        )
    }

    fun provideHeadersInterceptor(
        appLocale: LocaleSource,
        appInfo: AppInfo,
        deviceInfo: DeviceInfo,
        rudderAnonymousIdProvider: HeadersInterceptor.AnonymousIdProvider,
    ): HeadersInterceptor {
        return HeadersInterceptor(
            appLocale = appLocale,
            appInfo = appInfo,
            deviceInfo = deviceInfo,
            rudderAnonymousIdProvider = rudderAnonymousIdProvider,
        )
    }
}
