/*
 * Pushes account sign-in and reset to the analytics, messaging and crash reporting clients as an
 * AccountObserver. onAccountChanged tags the trackers with the account id and profile.
 * onAccountIdChanged clears that identity again.
 */
package analytics.setup

import logging.CrashReporter

import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
import by.zalrezo.analytics.mindbox.MindboxTracker

import analytics4.UserTracker
import analytics.rudder.AnalyticsTracker
import app.analytics12.PulseEventTracker
import account2.Account
import account2.AccountObserver
import gb.SocialNetworkNtfAction

class AccountEventHandler(
    private val crashlytics: CrashReporter,
    private val mindboxSubscriptionsSyncer: MindboxSubscriptionsSyncer,
    private val mindboxAnalytics: MindboxTracker,
    private val sendUserInfo: SocialNetworkNtfAction,
    private val rudderClient: AnalyticsTracker,
    private val airbridgeUserInfoInteractor: UserTracker
) : AccountObserver {

    override fun onAccountChanged(account: Account) {
        PulseEventTracker.setUserId(account.id)
        rudderClient.setUserId(account.id)

        // Besides the id, Mindbox gets email, the company flag and partner type, and only then are
        // its subscriptions synced.
        mindboxAnalytics.identifyUser(
            account.id,
            account.email,
            account.isCompany,
            account.partnerType
        )
        mindboxSubscriptionsSyncer.onUserLogin()

        sendUserInfo.invoke()

        crashlytics.setUser(account.id.toString(), account.email)
    }

    override fun onAccountIdChanged(accountId: Long) {
        // The accountId argument is not read; each client is reset, with Pulse given 0 and Rudder
        // given null as the empty id.
        PulseEventTracker.setUserId(0)

        rudderClient.setUserId(null)

        mindboxAnalytics.logout()

        crashlytics.logout()

        airbridgeUserInfoInteractor.clearUser()
    }
}
