// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge

import android.app.Application

/** The SDK entry point. Tracking calls are kept in memory only; nothing is sent. */
object Airbridge {
    @Volatile
    private var option: AirbridgeOption? = null
    private val userAttributes = mutableMapOf<String, Any>()

    @Volatile
    var userID: String? = null
        private set

    @JvmStatic
    fun initializeSDK(app: Application, option: AirbridgeOption) {
        this.option = option
    }

    @JvmStatic
    fun isSDKInitialized(): Boolean = option != null

    @JvmStatic
    @JvmOverloads
    fun trackEvent(category: String, semanticAttributes: Map<String, Any?>? = null, customAttributes: Map<String, Any?>? = null) {}

    @JvmStatic
    fun setUserID(id: String?) { userID = id }

    @JvmStatic
    fun setUserAttribute(key: String, value: Any) { synchronized(userAttributes) { userAttributes[key] = value } }

    @JvmStatic
    fun clearUser() {
        userID = null
        synchronized(userAttributes) { userAttributes.clear() }
    }
}
