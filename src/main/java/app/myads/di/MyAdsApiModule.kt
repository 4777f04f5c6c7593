/*
 * Dagger module that builds three backend API clients through each API's own create factory. All
 * three share the default call factory taken from the injected CallFactoryProvider.
 */
package app.myads.di

import app.network2.CallFactoryProvider
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi
import by.zalrezo.myadsapi.backend.MyAdsApiBlocket
import by.zalrezo.myadsapi.backend.MyAdsApiRewritten
import dagger.Module
import dagger.Provides

@Module
class MyAdsApiModule {

    /**
     * No scope annotation is present, so Dagger runs each provider again for every injection that
     * requests the API.
     */
    @Provides
    fun provideLocalizedConfigsApi(networkApi: CallFactoryProvider): LocalizedConfigsApi {
        return LocalizedConfigsApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideMyAdsApiBlocket(networkApi: CallFactoryProvider): MyAdsApiBlocket {
        return MyAdsApiBlocket.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideMyAdsApiRewritten(networkApi: CallFactoryProvider): MyAdsApiRewritten {
        return MyAdsApiRewritten.create(networkApi.defaultCallFactory)
    }
}
