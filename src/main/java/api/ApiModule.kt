/*
 * Builds the advert-view and statpoints API clients on the shared default call factory, and the
 * Moshi instance that the statpoints client is given.
 */
package api

import app.network2.CallFactoryProvider
import by.zalrezo.blocket.backend.BlocketAdvertViewApi
import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi

class ApiModule {

    fun provideAdvertViewApi(networkApi: CallFactoryProvider): BlocketAdvertViewApi {
        return BlocketAdvertViewApi.createApi(networkApi.defaultCallFactory)
    }

    fun provideStatpointsApi(networkApi: CallFactoryProvider, moshi: Moshi): StatpointsApi {
        return StatpointsApi.createApi(networkApi.defaultCallFactory, moshi)
    }

    /**
     * Registers ZonedDateTimeAdapter so that this Moshi instance can convert ZonedDateTime values.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .build()
}
