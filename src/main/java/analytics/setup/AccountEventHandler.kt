package analytics.setup

import logging.CrashReporter

import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
import by.zalrezo.analytics.mindbox.MindboxTracker

import analytics4.UserTracker
import analytics.rudder.AnalyticsTracker
import app.analytics12.PulseEventTracker
import account.AccountObserver
import gb.SocialNetworkNtfAction

class AccountEventHandler(
    private val crashlytics: CrashReporter,
    private val mindboxSubscriptionsSyncer: MindboxSubscriptionsSyncer,
    private val mindboxAnalytics: MindboxTracker,
    private val sendUserInfo: SocialNetworkNtfAction,
    private val rudderClient: AnalyticsTracker,
    private val airbridgeUserInfoInteractor: UserTracker
) : AccountObserver {

    /**
     * Sets the same account id in every tracker so that events from all of them refer to one user.
     */
    override fun onAccountChanged(account: AccountObserver.Account) {
        PulseEventTracker.setUserId(account.account_id)
        rudderClient.setUserId(account.account_id)

        mindboxAnalytics.login(
            account.account_id,
            account.name,
            account.phones,
            account.emails
        )
        mindboxSubscriptionsSyncer.sync()

        // Calls the action with no arguments.
        sendUserInfo()

        crashlytics.setUser(account.account_id.toString(), account.name)
    }

    /**
     * accountId is not used; each tracker is reset to an anonymous state instead.
     */
    override fun onLoggedOut(accountId: Long) {
        // Pulse takes 0 as the empty id, while Rudder below takes null.
        PulseEventTracker.setUserId(0)

        rudderClient.setUserId(null)

        mindboxAnalytics.logout()

        crashlytics.logout()

        // Only the Airbridge user is cleared here; nothing sets it on login in this handler.
        airbridgeUserInfoInteractor.clearUser()
    }
}
