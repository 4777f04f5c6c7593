/*
 * Creates the RudderStack analytics client at startup and tags it with the current account id.
 */
package by.zalrezo.app.initializers

import app.account.AccountInfo
import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import javax.inject.Inject
import analytics.rudder.AnalyticsTracker

/**
 * Класс-инициализатор библиотеки для аналитики RudderStack
 * */
class RudderStackAnalyticsInitializer : Initializer<Unit> {

    @Inject
    lateinit var rudderClient: AnalyticsTracker

    @Inject
    lateinit var accountInfo: AccountInfo

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> RudderStackAnalyticsInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        // The client is initialized with debug off before the user id is set, so setUserId acts on
        // an initialized client.
        rudderClient.init(applicationContext, isDebug = false)
        rudderClient.setUserId(accountInfo.id)
    }

    /**
     * Only Dagger is required; the account id is read once here and is not updated on later logins
     * by this class.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java
        )
    }
}
