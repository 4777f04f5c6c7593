// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.storage.preference

import android.content.Context

/** Persisted flags of the deferred deeplink and push token handling. */
interface DeferredDeepLinkStorage {
    fun isFirstHandle(): Boolean
    fun isDeferredDeeplinkPending(): Boolean
    fun setDeferredDeeplinkPending(value: Boolean)
    fun getDeferredDeeplink(): String?
    fun getDeferredDeeplinkError(): String?
    fun isDeferredDeeplinkIgnored(): Boolean
    fun setDeferredDeeplinkIgnored(value: Boolean)
    fun getPushToken(): String
    fun setPushToken(value: String)
    fun isPushTokenChanged(): Boolean
    fun setPushTokenChanged(value: Boolean)
}

/** Keeps the flags in the app's shared preferences. */
class DeferredDeepLinkStorageImpl(context: Context) : DeferredDeepLinkStorage {
    private val prefs = context.getSharedPreferences("airbridge-deferred-deeplink", Context.MODE_PRIVATE)

    override fun isFirstHandle(): Boolean = !prefs.getBoolean("handled", false).also { prefs.edit().putBoolean("handled", true).apply() }
    override fun isDeferredDeeplinkPending(): Boolean = prefs.getBoolean("pending", false)
    override fun setDeferredDeeplinkPending(value: Boolean) = prefs.edit().putBoolean("pending", value).apply()
    override fun getDeferredDeeplink(): String? = prefs.getString("deeplink", null)
    override fun getDeferredDeeplinkError(): String? = prefs.getString("error", null)
    override fun isDeferredDeeplinkIgnored(): Boolean = prefs.getBoolean("ignored", false)
    override fun setDeferredDeeplinkIgnored(value: Boolean) = prefs.edit().putBoolean("ignored", value).apply()
    override fun getPushToken(): String = prefs.getString("push_token", "") ?: ""
    override fun setPushToken(value: String) = prefs.edit().putString("push_token", value).apply()
    override fun isPushTokenChanged(): Boolean = prefs.getBoolean("push_token_changed", false)
    override fun setPushTokenChanged(value: Boolean) = prefs.edit().putBoolean("push_token_changed", value).apply()
}
