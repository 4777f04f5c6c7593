/*
 * Provider functions for booking objects: the API is built from a network call factory, and the
 * repository from that API plus a dispatcher provider.
 */
package booking

import app.cachedata.CacheDataHolder
import app.network2.CallFactoryProvider
import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider

object BookingModule {

    /**
     * Returns a new holder on each call; nothing here keeps or shares it.
     */
    fun provideBookingHelper(): CacheDataHolder{
        return CacheDataHolder()
    }

    fun provideBookingRepository(
        bookingApi: BookingApi, dispatchersProvider: DispatcherProvider
    ): BookingRepository {
        return BookingRepository(bookingApi, dispatchersProvider)
    }

    fun provideBookingApi(networkApi: CallFactoryProvider): BookingApi {
        // Uses the provider's default call factory for all booking requests.
        return BookingApi.createApi(networkApi.defaultCallFactory)
    }
}
