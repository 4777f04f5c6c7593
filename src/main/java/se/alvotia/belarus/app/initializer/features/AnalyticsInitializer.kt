/*
 * Starts the analytics trackers at launch and routes deep links reported by the AppsFlyer
 * conversion listener into app screens. DeeplinkExecutor parses the link into a Uri, asks the
 * mediator's deeplinks for a matching Intent and launches it from the Application context.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application
import android.content.Context
import android.content.Intent

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.analytics.appsflyer.AppsFlyerConversationListenerDefault
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.google.GoogleAnalytics
import by.zalrezo.analytics.provider.TrackingInfoProvider
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.re.core.kotlin.extensions.toUriOrNull
import by.zalrezo.re.mediator.Mediator

class AnalyticsInitializer(
    private val trackingInfoProvider: TrackingInfoProvider,
    private val mediator: Mediator,
) : AppInitializer {

    override fun init(app: Application) {
        PulseAnalyticsAndroid.initTrackerInstance(app, trackingInfoProvider, false)
        GoogleAnalytics.init(app, false)
        FirebaseAnalyticsAndroid.init(app)
        AppsFlyerAnalyticsAndroid.init(app, false, DeeplinkExecutor(app, mediator))
    }

    class DeeplinkExecutor(
        private val context: Context,
        private val mediator: Mediator,
    ) : AppsFlyerConversationListenerDefault.DeeplinkExecutor {

        override fun startDeeplink(link: String) {
            // Links that fail to parse, or that the mediator maps to no Intent, are dropped
            // without any error.
            link.toUriOrNull()?.let { uri ->
                val intent = mediator.deeplinks().startDeeplink(context, uri) ?: return@let
                // FLAG_ACTIVITY_NEW_TASK is required because the context is the Application, not
                // an Activity; the screen is also kept out of recents.
                intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

}
