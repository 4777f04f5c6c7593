/*
 * Builds MyCardsApi on the default call factory, then builds MyCardsRepository from a dispatcher
 * provider and that API. Each call creates a new instance, and nothing is cached here.
 */
package app.mycards

import app.network2.CallFactoryProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi

class MyCardsModule {

    fun provideMyCardsApi(
        networkApi: CallFactoryProvider
    ): MyCardsApi {
        return MyCardsApi.createApi(networkApi.defaultCallFactory)
    }

    fun provideMyCardsRepository(
        api: MyCardsApi,
        dispatchersProvider: DispatcherProvider
    ): MyCardsRepository {
        return MyCardsRepository(dispatchersProvider, api)
    }

}
