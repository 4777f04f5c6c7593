/*
 * Factories for news dependencies: a manager built from preferences, account info, a screen-visit
 * store and a clock, plus the preferences-backed store it uses.
 */
package news.di

import android.content.Context
import app.account.AccountInfo
import app.news4.AppNewsManager
import app.news4.AppNewsProvider
import by.zalrezo.core.android.prefs.AppPreferences
import java.time.Clock
import welcome.ScreenVisitPrefs
import welcome.ScreenVisitStore

class NewsModule {

    /**
     * The manager's constructor takes account info before the store, unlike this method's
     * parameter order.
     */
    fun createNewsRepository(
        appPreferences: AppPreferences,
        targetAppNewsPrefs: ScreenVisitStore,
        accountInfo: AccountInfo,
        clock: Clock,
    ): AppNewsProvider = AppNewsManager(appPreferences, accountInfo, targetAppNewsPrefs, clock)

    fun createTargetNewsPrefs(context: Context): ScreenVisitStore = ScreenVisitPrefs(context)
}
