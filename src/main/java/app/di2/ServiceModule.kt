package app.di2

import account.AccountObserver
import app.device.DeviceInfo
import app.device.LocaleSource
import app.di3.NetworkModule
import app.di4.BookingStorageModule
import app.di4.DependencyModule
import app.markers.Sized
import app.network2.CallFactoryProvider
import app.network2.InterceptorProvider
import app.network2.NetworkLogger
import app.storage4.MutableValueHolder
import app.storage4.StringSerializer
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import challenge.ChallengeStore
import challenge.Listener
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import network.moshi.MoshiProvider
import okhttp3.Call

/**
 * The app-wide services: the network stack (app.di3.NetworkModule), the booking stores
 * (app.di4.BookingStorageModule), the account observers (app.di4.DependencyModule) and the shared
 * Moshi (network.moshi.MoshiProvider). The network client and the stores are one per app.
 */
@Module
object ServiceModule {

    //region network

    @Provides
    @Singleton
    fun provideNetworkApi(
        appInfo: AppInfo,
        interceptorProvider: InterceptorProvider,
        networkLogger: NetworkLogger,
    ): CallFactoryProvider = NetworkModule.provideNetworkApi(appInfo, interceptorProvider, networkLogger)

    @Provides
    fun provideCallFactory(networkApi: CallFactoryProvider): Call.Factory =
        NetworkModule.provideCallFactory(networkApi)

    @Provides
    @Singleton
    fun provideInterceptorsProvider(
        zalrezoSession: ChallengeStore,
        authFailedHandler: Listener,
        headersInterceptor: HeadersInterceptor,
        networkLogger: NetworkLogger,
        taxonomyVersionProvider: Sized,
        networkState: NetworkState,
    ): InterceptorProvider = NetworkModule.provideInterceptorsProvider(
        zalrezoSession,
        authFailedHandler,
        headersInterceptor,
        networkLogger,
        taxonomyVersionProvider,
        networkState,
    )

    @Provides
    @Singleton
    fun provideHeadersInterceptor(
        appLocale: LocaleSource,
        appInfo: AppInfo,
        deviceInfo: DeviceInfo,
        rudderAnonymousIdProvider: HeadersInterceptor.AnonymousIdProvider,
    ): HeadersInterceptor =
        NetworkModule.provideHeadersInterceptor(appLocale, appInfo, deviceInfo, rudderAnonymousIdProvider)

    //endregion

    //region storage

    @Provides
    @Singleton
    fun provideMoshiProvider(): MoshiProvider = MoshiProvider.create()

    @Provides
    @Singleton
    fun provideMoshi(moshiProvider: MoshiProvider): Moshi = moshiProvider.createMoshi()

    @Provides
    fun provideBookingFilterSerializer(moshi: Moshi): StringSerializer<BookingFilterContent> =
        BookingStorageModule.provideBookingFilterSerializer(moshi)

    @Provides
    fun provideBookingSearchHistorySerializer(moshi: Moshi): StringSerializer<BookingSearchHistoryContent> =
        BookingStorageModule.provideBookingSearchHistorySerializer(moshi)

    @Provides
    @Singleton
    fun provideBookingFilterStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingFilterContent>,
    ): MutableValueHolder<BookingFilterContent> =
        BookingStorageModule.provideBookingFilterStore(appPreferences, serializer)

    @Provides
    @Singleton
    fun provideBookingSearchHistoryStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingSearchHistoryContent>,
    ): MutableValueHolder<BookingSearchHistoryContent> =
        BookingStorageModule.provideBookingSearchHistoryStore(appPreferences, serializer)

    //endregion

    /**
     * A new observer on each call, as DependencyModule gives it.
     */
    @Provides
    @IntoSet
    fun provideAccountObserver(): AccountObserver = DependencyModule().provideComponent()
}
