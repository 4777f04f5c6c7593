/*
 * androidx.startup initializer that injects its trackers and then sets up, in order: crash
 * reporting (with the user id and email only when logged in), AnalyticsTracker with a deep-link
 * handler, Firebase analytics and its error logger, notification activity callbacks, and a Mindbox
 * subscription sync. Its dependencies place it after the Dagger, Multilang, Auth and Mindbox
 * initializers, so injection and the login state are available. DeepLinkHandler turns a link
 * string into an intent through the mediator and starts it.
 */
package by.zalrezo.app.initializers

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.startup.Initializer
import analytics.firebase.FirebaseAnalyticsImpl
import analytics.firebase.FirebaseErrorLogger
import analytics.setup.NotificationActivityCallbacks
import app.account.AccountInfo
import app.links.LinkHandler
import app.mediator.FeatureProvider
import app.tracking.AnalyticsTracker
import app.util.ErrorMapper
import auth4.LoginHandler
import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.core.android.ktx.parseUri
import conversation.ReplyReminderHandler
import javax.inject.Inject
import logging.CrashReporterImpl

class AnalyticsInitializer : Initializer<Unit> {

    @Inject
    lateinit var mindboxAnalytics: MindboxTracker

    @Inject
    lateinit var zalrezoNotificationsLifecycleAnalyticsTracker: ReplyReminderHandler

    @Inject
    lateinit var authorizationApi: LoginHandler

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var mindboxSubscriptionsSyncer: MindboxSubscriptionsSyncer

    @Inject
    lateinit var mediator: FeatureProvider

    override fun create(context: Context) = initialize(context)

    private fun initialize(context: Context) {
        println("init -> AnalyticsInitializer")
        // Any Application class other than ZalrezoApplication makes this cast throw
        // ClassCastException.
        val app = context as ZalrezoApplication
        app.appComponent().inject(this)
        initializeAnalyticsTrackers(context as Application)
        // isDebug is passed as false whatever the build type.
        AnalyticsTracker.initialize(
            context,
            isDebug = false,
            deeplinksExecutor = DeepLinkHandler(context, mediator),
        )
        // init runs before ErrorMapper gets the FirebaseErrorLogger that wraps this same object.
        FirebaseAnalyticsImpl.apply {
            init(context)
            ErrorMapper.setTracker(FirebaseErrorLogger(this))
        }

        // The callbacks run for activities created after this point.
        app.registerActivityLifecycleCallbacks(
            NotificationActivityCallbacks(
                mindboxAnalytics,
                zalrezoNotificationsLifecycleAnalyticsTracker,
            ),
        )

        mindboxSubscriptionsSyncer.syncSubscriptionsIfNeed()
    }

    fun initializeAnalyticsTrackers(app: Application) {
        CrashReporterImpl.init(app)
        // A logged-out session leaves the crash reporter with no user set.
        if (authorizationApi.isLoggedIn()) {
            CrashReporterImpl.setUser(accountInfo.id.toString(), accountInfo.email)
        }
    }

    override fun dependencies() = listOf(
        DaggerInitializer::class.java,
        MultilangInitializer::class.java,
        AuthInitializer::class.java,
        MindboxInitializer::class.java
    )

    /**
     * Holds the Context it was given; here that is the Application, not an activity.
     */
    internal class DeepLinkHandler(
        private val context: Context,
        private val mediator: FeatureProvider,
    ) : LinkHandler {
        // A link that parseUri turns into null is ignored and nothing is started.
        override fun handleLink(link: String) {
            link.parseUri()?.run {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context, and EXCLUDE_FROM_RECENTS keeps the new task out of the recents list.
                context.startActivity(mediator.urlIntentProvider.createIntent(context, this).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                })
            }
        }
    }
}
