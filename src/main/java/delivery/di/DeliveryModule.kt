/*
 * Builds delivery backend API clients from a shared CallFactoryProvider; the object holds no
 * state, so the functions can be called in any order.
 */
package delivery.di

import app.network2.CallFactoryProvider
import by.zalrezo.delivery.datasource.api.DeliveryAddressApi
import by.zalrezo.delivery.legacy.backend.DeliveryApi
import by.zalrezo.delivery.legacy.backend.SyveTraApi

public object DeliveryModule {
    public fun provideDeliveryAddressApi(networkApi: CallFactoryProvider): DeliveryAddressApi {
        return DeliveryAddressApi.create(networkApi.defaultCallFactory)
    }

    public fun provideInHouseDeliveryApi(networkApi: CallFactoryProvider): SyveTraApi {
        return SyveTraApi.createApi(networkApi.defaultCallFactory)
    }

    public fun provideDeliveryApi(networkApi: CallFactoryProvider): DeliveryApi {
        // Unlike the other two, this passes the whole provider rather than its defaultCallFactory.
        return DeliveryApi.createApi(networkApi)
    }
}
