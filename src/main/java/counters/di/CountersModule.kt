/*
 * Builds four counter API clients, each from the default call factory of the given
 * CallFactoryProvider, so all of them share that one factory.
 */
package counters.di

import app.network2.CallFactoryProvider
import by.zalrezo.menu.backend.BookingApi as BookingCountersApi
import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.orders.base.backend.OrdersCounterApi
import by.zalrezo.messaging.base.backend.rest.CounterApi as TalkMeCounterApi

data object CountersModule {
    /**
     * The booking client comes in under the BookingCountersApi alias, and its factory method is
     * createBookingApi rather than create.
     */
    fun provideBookingCountersApi(networkApi: CallFactoryProvider): BookingCountersApi =
        BookingCountersApi.createBookingApi(networkApi.defaultCallFactory)

    fun provideOrdersCounterApi(networkApi: CallFactoryProvider): OrdersCounterApi =
        OrdersCounterApi.createApi(networkApi.defaultCallFactory)

    fun provideTalkMeCounterApi(networkApi: CallFactoryProvider): TalkMeCounterApi =
        TalkMeCounterApi.create(networkApi.defaultCallFactory)

    fun provideNewsCounterApi(networkApi: CallFactoryProvider): NewsCounterApi =
        NewsCounterApi.create(networkApi.defaultCallFactory)
}
