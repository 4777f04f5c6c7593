/*
 * Startup initializer that injects its dependencies and then starts the Firebase remote config and
 * the GrowthBook remote config. GrowthBook gets the default call factory, an anonymous-id provider
 * backed by the Rudder tracker, and a callback that tracks an ExperimentViewedEvent for each
 * experiment result it reports. Its dependencies place it after the Dagger, Multilang, Auth and
 * RudderStack initializers.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import analytics.events2.RudderActivationEvent as ExperimentViewedEvent
import analytics.AnalyticsTracker
import analytics.rudder.AnalyticsTracker as RudderAnalyticsTracker
import app.network2.CallFactoryProvider
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.feature.toggles.provider.GrowthBookRemoteConfig
import by.zalrezo.feature.toggles.provider.ZalrezoFirebaseRemoteConfig
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import javax.inject.Inject

class FeatureTogglesInitializer : Initializer<Unit> {

    @Inject
    lateinit var networkApi: CallFactoryProvider

    @Inject
    lateinit var rudderClient: RudderAnalyticsTracker

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun create(context: Context) = initialize(context)

    private fun initialize(context: Context) {
        println("init -> FeatureTogglesInitializer")
        val app = context as ZalrezoApplication
        app.appComponent().inject(this)
        ZalrezoFirebaseRemoteConfig.init()
        // Each callback call sends the experiment key and the variation id to tracker; isDebug is
        // fixed to false.
        GrowthBookRemoteConfig.init(
            isDebug = false,
            callFactory = networkApi.defaultCallFactory,
            rudderAnonymousIdProvider = RudderIdProvider(rudderClient),
            trackingCallback = { experiment: GBExperiment, result: GBExperimentResult ->
                tracker.track(
                    ExperimentViewedEvent(
                        experimentKey = experiment.key,
                        variationId = result.variationId
                    )
                )
            }
        )
    }

    /**
     * RudderStackAnalyticsInitializer is listed so that the Rudder client is set up before the id
     * provider is used.
     */
    override fun dependencies() = listOf(
        DaggerInitializer::class.java,
        MultilangInitializer::class.java,
        AuthInitializer::class.java,
        RudderStackAnalyticsInitializer::class.java,
    )

    /**
     * Adapts the Rudder tracker to the header interceptor's anonymous-id interface.
     */
    private class RudderIdProvider(
        private val rudderClient: RudderAnalyticsTracker
    ) : HeadersInterceptor.AnonymousIdProvider {
        override fun getAnonymousId(): String {
            // While Rudder has no anonymous id, the literal string "undefined" is returned instead
            // of null.
            return rudderClient.anonymousId ?: "undefined"
        }
    }
}
