/*
 * Builds the notifications backend API from the provider's default call factory, through a
 * companion function that needs no implementing instance.
 */
package notifications

import app.network2.CallFactoryProvider
import by.zalrezo.pushnotifications.backend.ZalrezoNotificationsApi

interface NotificationsApiProvider {

    companion object {
        fun provideApi(networkApi: CallFactoryProvider): ZalrezoNotificationsApi =
            ZalrezoNotificationsApi.create(networkApi.defaultCallFactory)
    }

}
