/*
 * Reacts to AppsFlyer conversion results. When the conversion data holds a non-empty string under
 * the af_dp key, it passes that string to the supplied DeeplinkExecutor. Attribution and failure
 * callbacks do nothing.
 */
package by.zalrezo.analytics.appsflyer

import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerConversationListenerDefault(
    private val deeplinkExecutor: DeeplinkExecutor
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        // A null map, a missing key or a non-String value all become null through the safe cast,
        // so no deeplink is started.
        val deeplink = conversionData?.get(KEY_DEEPLINK) as? String
        if (!deeplink.isNullOrEmpty()) {
            deeplinkExecutor.startDeeplink(deeplink)
        }
    }

    override fun onAttributionFailure(error: String?) {}
    override fun onConversionDataFail(error: String?) {}
    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}


    companion object {
        private const val KEY_DEEPLINK = "af_dp"
    }

    interface DeeplinkExecutor {
        fun startDeeplink(link: String)
    }
}
