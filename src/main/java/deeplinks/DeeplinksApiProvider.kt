/*
 * Builds the deep link API from the app's call factory provider by delegating to the API's own
 * factory method.
 */
package deeplinks

import by.zalrezo.deeplinks.base.DeeplinksApi
import app.network2.CallFactoryProvider

object DeeplinksApiProvider {

    fun createDeeplinksApi(networkApi: CallFactoryProvider): DeeplinksApi {
        return DeeplinksApi.createApi(networkApi)
    }

}
