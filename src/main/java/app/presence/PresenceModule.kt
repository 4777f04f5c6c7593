/*
 * Builds a PresenceApi by passing the provider's default call factory to
 * PresenceApi.Creator.create.
 */
package app.presence

import app.network2.CallFactoryProvider
import by.zalrezo.presence.be.PresenceApi

object PresenceModule {

    fun createPresenceApi(networkApi: CallFactoryProvider): PresenceApi {
        return PresenceApi.Creator.create(networkApi.defaultCallFactory)
    }

}
