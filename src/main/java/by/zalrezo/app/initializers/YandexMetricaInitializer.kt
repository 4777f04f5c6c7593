/*
 * Activates AppMetrica at startup, sends user info, and asks for a deferred deep link. Dagger
 * first injects a lazy feature provider and the user-info action. The deep link callback then
 * passes the link to AnalyticsInitializer.DeepLinkHandler. The companion flag records that
 * activation finished.
 */
package by.zalrezo.app.initializers

import android.app.Application
import android.content.Context
import by.zalrezo.app.ZalrezoApplication
import com.yandex.metrica.DeferredDeeplinkListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import javax.inject.Inject
import app.mediator.FeatureProvider
import app.network2.ApiConfig
import javax.inject.Provider as Provider2
import androidx.startup.Initializer as AppInitializer
import gb.SocialNetworkNtfAction

class YandexMetricaInitializer : AppInitializer<Unit> {

    @Inject
    lateinit var mediator: Provider2<FeatureProvider>

    @Inject
    lateinit var sendUserInfo: SocialNetworkNtfAction

    /**
     * Keeps a reference to the initializer so its injected mediator provider can be read when the
     * callback arrives.
     */
    class DeeplinkListener(
        private val application: Application,
        private val initializer: YandexMetricaInitializer
    ) : DeferredDeeplinkListener {
        override fun onDeeplinkLoaded(deeplink: String) {
            // The FeatureProvider is taken from the Provider only when a link arrives, not when
            // the initializer is created.
            AnalyticsInitializer.DeepLinkHandler(application, initializer.mediator.get()).handleLink(deeplink)
        }

        override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {

        }
    }

    /**
     * Injection has to come first, because runSendUserInfo and the deep link listener use the
     * injected fields, and activation comes before both.
     */
    override fun create(context: Context) {
        println("init -> YandexMetricaInitializer")
        (context as ZalrezoApplication).appComponent().inject(this)
        val application = context as Application
        activateMetrica(application)
        this.runSendUserInfo()
        this.requestDeeplink(application)
    }

    private fun activateMetrica(app: Application) {
        // Built from ApiConfig.clientUuid, with location tracking off, and the first activation is
        // not treated as an update.
        val config = YandexMetricaConfig
            .newConfigBuilder(ApiConfig.clientUuid)
            .withAppVersion("v4.0.1")
            .handleFirstActivationAsUpdate(false)
            .withLocationTracking(false)

        YandexMetrica.activate(app.applicationContext, config.build())
        // Set only after activate returns, so readers never see true before activation.
        activated = true
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> {
        return listOf(
            DaggerInitializer::class.java,
            AnalyticsInitializer::class.java
        )
    }

    private fun requestDeeplink(app: Application) {
        YandexMetrica.requestDeferredDeeplink(DeeplinkListener(app, this))
    }

    private fun runSendUserInfo() {
        sendUserInfo.invoke()
    }

    companion object {
        /** Whether AppMetrica was activated; its profile calls throw until it is. */
        @Volatile
        var activated: Boolean = false
            private set
    }
}
