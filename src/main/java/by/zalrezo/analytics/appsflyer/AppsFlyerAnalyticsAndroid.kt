/*
 * Singleton that connects the AppsFlyer SDK to the app and forwards named events to it. init must
 * run first: it stores the Application that logEvent later passes to the SDK. If logEvent runs
 * before init, reading the lateinit context throws, and the catch only logs that error through
 * Timber. init registers a deeplink-aware conversion listener, initialises the SDK with apiKey,
 * starts it and sets debug logging. Any exception is logged, not rethrown.
 */
package by.zalrezo.analytics.appsflyer

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import timber.log.Timber

object AppsFlyerAnalyticsAndroid : AppsFlyerAnalytics {

    private lateinit var context: Application

    /**
     * init reads this value, so a new key must be assigned before init is called.
     */
    var apiKey = "YOUR_APPSFLYER_DEV_KEY"

    override fun logEvent(name: String, parameters: Map<String, Any?>) {
        try {
            AppsFlyerLib.getInstance().logEvent(context, name, parameters)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    fun init(app: Application, isDebug: Boolean, deeplinkExecutor: AppsFlyerConversationListenerDefault.DeeplinkExecutor) {
        this.context = app
        try {
            with(AppsFlyerLib.getInstance()) {
                // A listener instance is registered here, and a second one wrapping the same
                // deeplinkExecutor is passed to init below.
                registerConversionListener(
                    app,
                    AppsFlyerConversationListenerDefault(deeplinkExecutor)
                )
                init(apiKey, AppsFlyerConversationListenerDefault(deeplinkExecutor), app)
                start(app)
                setDebugLog(isDebug)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }


    /**
     * A listener whose every callback ignores its data.
     */
    class AppsFlyerConversionDataListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {}
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}
        override fun onConversionDataFail(error: String?) {}
        override fun onAttributionFailure(error: String?) {}
    }
}
