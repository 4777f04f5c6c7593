package ribbons

import app.network2.CallFactoryProvider
import by.zalrezo.ribbons.backend.RibbonsApi

/** Creates new instances of [RibbonsApi]. */
class RibbonsApiFactory {

    /**
     * Prepares new instance of [RibbonsApi].
     *
     * @param networkApi access to the network API
     * @return [RibbonsApi] instance
     */
    fun createRibbonsApi(networkApi: CallFactoryProvider): RibbonsApi {
        // Only the default call factory from the provider is used; any other factory it offers is
        // ignored here.
        return RibbonsApi.createApi(callFactory = networkApi.defaultCallFactory)
    }
}
