/*
 * Runs the app's startup setup only in the main process. initialize finds the current process in
 * ActivityManager's running list and continues only if its name equals the package name. A private
 * method then calls a long series of feature initializers and SDK setups in a fixed sequence on
 * the calling thread. Helper methods read sign-in state from PreferencesUtils to log an existing
 * session into messaging and Firebase analytics.
 */
package se.alvotia.belarus.app.initializer

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Process

import androidx.appcompat.app.AppCompatDelegate

import by.zalrezo.analytics.AnalyticsLifecycleListener
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.feature.toggles.initializer.FeatureTogglesInitializer
import by.zalrezo.notifications.ZalrezoNotificationHandler
import by.zalrezo.rateus.Rateus
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault

import com.joanzapata.iconify.Iconify
import com.oblera.domain.messaging.tracking.utils.addSPTTrackers
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.MessagingUiConfiguration
import com.oblera.knocker.android.Knocker
import com.oblera.knocker.android.KnockerConfig
import com.oblera.knocker.android.SPTKnockerEventTracker
import com.yandex.mapkit.MapKitFactory

import se.alvotia.belarus.BuildConfig
import se.alvotia.belarus.R
import se.alvotia.belarus.app.initializer.features.AnalyticsInitializer
import se.alvotia.belarus.app.initializer.features.AuthInitializer
import se.alvotia.belarus.app.initializer.features.FiltersInitializer
import se.alvotia.belarus.app.initializer.features.MultidexInitializer
import se.alvotia.belarus.app.initializer.features.MultilangInitializer
import se.alvotia.belarus.app.initializer.features.RxJavaInitializer
import se.alvotia.belarus.app.initializer.features.ThreeTenInitializer
import se.alvotia.belarus.app.initializer.features.TimberInitializer
import se.alvotia.belarus.app.initializer.features.TrustFeedbackInitializer
import se.alvotia.belarus.mediator.MediatorZalrezo
import se.alvotia.belarus.messaging.ObjectLocator
import se.alvotia.belarus.messaging.providers.ZalrezoSessionMessaging
import se.alvotia.belarus.messaging.routing.MessagingConversationNavigator
import se.alvotia.belarus.messaging.routing.MessagingInboxNavigator
import se.alvotia.belarus.persistence.DatabaseHelper
import se.alvotia.belarus.utils.FileManagerUtil
import se.alvotia.belarus.utils.FontZalrezo
import se.alvotia.belarus.utils.FontZalrezoFilter
import se.alvotia.belarus.utils.PreferencesUtils

class ProcessDependentInitializer(private val app: Application) {

    /**
     * Other processes and a missing ActivityManager get only the night-mode setting. If no entry
     * matches the current pid, nothing else is initialized either.
     */
    fun initialize() {
        // The light theme is forced in every process, before the process check.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val apps = activityManager?.runningAppProcesses ?: emptyList()
        val pid = Process.myPid()
        // The pid match picks this process's own entry. The name check then limits setup to the
        // default process, whose name equals the package name.
        apps.forEach {
            if (pid == it.pid) {
                if (it.processName == app.applicationInfo.packageName){
                    initializeProcessDependentComponents()
                }
            }
        }

    }

    private fun initializeProcessDependentComponents() {
        TimberInitializer().init(app)
        MultidexInitializer().init(app)
        MultilangInitializer().init(app)
        ThreeTenInitializer().init(app)
        RxJavaInitializer().init(app)
        AuthInitializer().init(app)
        FiltersInitializer().init(app)
        setUpYandexMapKit(app)
        // The tracking provider reads region and area names on each access, so later preference
        // changes reach analytics without rebuilding it.
        AnalyticsInitializer(TrackingInfoProviderImpl(AppPreferences.getInstance(app)), MediatorZalrezo).init(app)

        // The notification handler is set right after Knocker.init. getEnvironment is nullable, as
        // the check in setupMessaging shows, and here its result is passed on without a check.
        Knocker.init(app, KnockerConfig().addNotificationEventTracker(SPTKnockerEventTracker(PulseAnalyticsAndroid.getEnvironment())))
        Knocker.setNotificationHandler(ZalrezoNotificationHandler())

        setupMessaging()
        Iconify.with(FontZalrezo()).with(FontZalrezoFilter())

        // The database helper's return value is discarded, so this call is made only for its side
        // effects at startup.
        FileManagerUtil.getInstance().updateApplicationDirStructure()
        DatabaseHelper.getHelper()
        createNotificationChannels()
        setUpAnalytics(app)
        Rateus.logAppLaunch(app)

        // Remote config defaults are set with the debug flag first. Feature toggles initialize
        // next, and only then is a remote fetch started.
        ZalrezoRemoteConfigDefault.init(BuildConfig.DEBUG)
        FeatureTogglesInitializer().initialize()
        ZalrezoRemoteConfigDefault.fetch()

        TrustFeedbackInitializer().init(app)
    }

    /**
     * Debug mode is set on the locator's configuration before MessagingUI is initialized with that
     * same locator. Session trackers are added only when a Pulse environment exists.
     */
    private fun setupMessaging() {
        val objectLocator: ObjectLocator = ObjectLocator.getInstance(app)
        objectLocator.provideMessagingConfiguration().isDebugMode = BuildConfig.DEBUG
        MessagingUI.initializeSdk(MessagingUiConfiguration(objectLocator, conversationRouting = MessagingConversationNavigator(),
            inboxRouting = MessagingInboxNavigator()))
        // The no-argument getInstance runs only after getInstance(app) above. A signed-in user is
        // logged into messaging only after the UI SDK is initialized.
        if (PreferencesUtils.isSignIn()) ObjectLocator.getInstance().provideInitializeMessaging().login()
        // register all trackers
        PulseAnalyticsAndroid.getEnvironment()?.let { environment ->
            addSPTTrackers(environment) { ZalrezoSessionMessaging }
        }

    }

    /**
     * Does nothing below Android O (API 26). Direct messages and reply reminders get high
     * importance, and promo gets default importance. Creating a channel whose id already exists
     * keeps the user's settings and importance and only refreshes the name, so changing importance
     * here does not affect channels already created. Code that posts notifications must use these
     * same id strings.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels: MutableList<NotificationChannel> = ArrayList()
            channels.add(
                NotificationChannel(
                    "se.alvotia.belarus.notification.DIRECT_MESSAGES",
                    app.getString(R.string.notification_category_messages),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            channels.add(
                NotificationChannel(
                    "se.alvotia.belarus.notification.PROMO",
                    app.getString(R.string.notification_category_promo),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            channels.add(
                NotificationChannel(
                    "se.alvotia.belarus.notification.REPLY_REMINDER",
                    app.getString(R.string.notification_category_reply_reminder),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            // If the service lookup returns null, the safe call skips channel creation without an
            // error.
            val notificationManagerCompat = app.getSystemService(NotificationManager::class.java)
            notificationManagerCompat?.createNotificationChannels(channels)
        }
    }

    /**
     * The API key comes from a string resource and is set on MapKitFactory before any later MapKit
     * initialization.
     */
    private fun setUpYandexMapKit(context: Context) {
        MapKitFactory.setApiKey(context.getString(R.string.yandex_maps_api_key))
    }

    /**
     * Only activities created after registration are reported to the listener.
     */
    private fun setUpAnalytics(app: Application) {
        val analyticsLifecycleListener = AnalyticsLifecycleListener()
        app.registerActivityLifecycleCallbacks(analyticsLifecycleListener)
        if (PreferencesUtils.isSignIn()) {
            // For a signed-in user, Firebase login uses the account id as text and the stored
            // email, or an empty string when no email is saved.
            FirebaseAnalyticsAndroid.login(PreferencesUtils.getAccountID().toString(), PreferencesUtils.getStringFromSharedPreferences("email") ?: "")

        }
    }
}
