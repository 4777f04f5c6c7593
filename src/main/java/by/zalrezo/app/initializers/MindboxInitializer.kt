/*
 * Reports to Mindbox at startup whether the Mindbox notification channel is enabled, and sends the
 * user's profile on first run or when that channel state differs from the stored one. The push
 * state is sent on every start. The mindboxInitialized flag and the stored subscription state
 * decide when a profile update is due.
 */
package by.zalrezo.app.initializers

import app.account.AccountInfo
import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType
import by.zalrezo.re.auth.login.AuthorizationChecker
import javax.inject.Inject

class MindboxInitializer : Initializer<Unit> {

    @Inject
    lateinit var mindbox: MindboxTracker

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var authorization: AuthorizationChecker

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> MindboxInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        val isSubscriptionEnabled = Android.isNotificationChannelEnabled(context = applicationContext, channelId = ZalrezoNotificationType.MINDBOX.channelId)
        mindbox.setPushEnabled(isPushNotificationEnabled = isSubscriptionEnabled, userId = accountInfo.id)
        // The state is stored before the profile is sent, so the next start compares against it
        // even if sending is skipped.
        if (!appPreferences.mindboxInitialized) {
            appPreferences.mindboxInitialized = true
            appPreferences.setMindboxSubscriptionState(isSubscriptionEnabled)
            sendProfileUpdate()
        } else {
            // For example, stored true and now false stores false and resends the profile. Equal
            // states send nothing.
            if (isSubscriptionEnabled != appPreferences.mindboxSubscriptionState) {
                appPreferences.setMindboxSubscriptionState(isSubscriptionEnabled)
                sendProfileUpdate()
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java
        )
    }

    private fun sendProfileUpdate() {
        // Logged-out users get no profile update, but the new state is already stored, so a later
        // login alone does not resend it.
        if (!authorization.isLoggedIn()) return
        mindbox.identifyUser(
            id = accountInfo.id,
            email = accountInfo.email,
            isCompany = accountInfo.isCompanyAd,
            partnerType = accountInfo.partnerType
        )
    }
}
