/*
 * Registers, at app startup, the listener that DeepLinkRouter calls for actions and events coming
 * from web content. On create the initializer has Dagger inject its analytics, purchase-reporting
 * and download collaborators, then passes them into a WebViewEventHandler. That handler turns
 * actions into activity launches and routes named events to the injected loggers and the
 * downloader. Startup runs this only after the Dagger, Airbridge and Auth initializers.
 */
package by.zalrezo.app.initializers

import actions.ActionFactory
import actions.ActionHandler as IntentActionHandler
import analytics.firebase.AnalyticsLogger
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.downloader.DownloadScheduler
import by.zalrezo.sharedmodels.entity.ActionData
import android.content.Context
import android.content.Intent
import app.core.ApplicationProvider
import analytics.yandex.EcommerceReporter
import javax.inject.Inject
import app.analytics5.AnalyticsLogger as MetricaLogger
import androidx.startup.Initializer as AppInitializer
import analytics4.AnalyticsTracker
import pelmeto.DeepLinkRouter
import pelmeto.NavigationListener

class WebViewInitializer : AppInitializer<Unit> {
    companion object {
        const val DEFAULT_LIMIT = 8
    }

    /**
     * Each lateinit field is set only by the inject call in create, so it must not be read before
     * that call.
     */
    @Inject
    lateinit var appProvider: ApplicationProvider

    @Inject
    lateinit var appMetrica: MetricaLogger

    @Inject
    lateinit var firebaseAnalytics: AnalyticsLogger

    @Inject
    lateinit var airbridgeAnalytics: AnalyticsTracker

    @Inject
    lateinit var sendEcomRevenueUseCase: EcommerceReporter

    @Inject
    lateinit var fileDownloader: DownloadScheduler

    /**
     * Holds its collaborators as constructor values, so it does not depend on the initializer
     * after construction.
     */
    class WebViewEventHandler(
        private val appProvider: ApplicationProvider,
        private val appMetrica: MetricaLogger,
        private val firebaseAnalytics: AnalyticsLogger,
        private val airbridgeAnalytics: AnalyticsTracker,
        private val sendEcomRevenueUseCase: EcommerceReporter,
        private val fileDownloader: DownloadScheduler,
    ) : NavigationListener {

        /**
         * Returns true only when ActionFactory produced a handler and that handler produced an
         * intent; otherwise the action is reported as unhandled.
         */
        override fun onAction(actionData: ActionData): Boolean {
            val handler: IntentActionHandler? = ActionFactory.createHandler(actionData)
            val intent: Intent? = handler?.createIntent(appProvider.getApplication())

            return if (intent != null) {
                val application = appProvider.getApplication()
                // The intent is started from the Application context, which has no activity task,
                // so NEW_TASK is added to the existing flags rather than replacing them.
                intent.run { flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK }
                application.startActivity(intent)
                true
            } else false
        }

        /**
         * Unknown names, and the failed_order_booking name, fall through without doing anything.
         */
        override fun trackEvent(name: String, data: Map<String, Any>) {
            when (name) {
                "marketing_event" -> {
                    // A missing or non-string event name becomes an empty string, and missing or
                    // non-map parameters become an empty map, so both loggers still get called.
                    val eventName = data?.get("event_name") as? String ?: ""
                    val eventParams = data?.get("parameters") as? Map<String, Any> ?: emptyMap()
                    firebaseAnalytics.logEvent(eventName, eventParams)
                    airbridgeAnalytics.trackEvent(eventName, eventParams)
                }

                "open_pdf" -> {
                    // getValue needs the url key to be present, and a url that is present but null
                    // skips the download.
                    val url = data?.getValue("url") as String?
                    url?.let {
                        fileDownloader.enqueue(url)
                    }
                }

                "buy_order_submit_ecom" -> {
                    // Nests the raw event data under type and then gen, and the same nested map
                    // goes to both AppMetrica and Firebase.
                    val gen = mapOf("type" to mapOf("gen" to data))
                    appMetrica.logEvent("buy_order_submit_ecom", gen)
                    sendEcomRevenueUseCase.reportPurchase(data)
                    firebaseAnalytics.logEvent("buy_order_submit_ecom", gen)
                }

                "failed_order_booking" -> {

                }
            }
        }
    }

    /**
     * Injection has to come before the handler is built, because the constructor reads every
     * lateinit field.
     */
    override fun create(context: Context) {
        println("init -> WebViewInitializer")
        (context as ZalrezoApplication).appComponent().inject(this)
        DeepLinkRouter.listener = WebViewEventHandler(
            appProvider,
            appMetrica,
            firebaseAnalytics,
            airbridgeAnalytics,
            sendEcomRevenueUseCase,
            fileDownloader,
        )
    }

    /**
     * DaggerInitializer is listed so the component exists before inject is called.
     */
    override fun dependencies(): List<Class<out AppInitializer<*>>> {
        return listOf(
            DaggerInitializer::class.java,
            AirbridgeInitializer::class.java,
            AuthInitializer::class.java,
        )
    }
}
