package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import app.account.PrefsStore
import app.device.DeviceInfo
import by.zalrezo.account.ZalrezoAccount
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.re.auth.login.AuthSubscription
import com.vk.id.VKID
import javax.inject.Inject

class AuthInitializer : Initializer<Unit> {

    @Inject
    lateinit var accountPrefs: PrefsStore

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var authSubscription: AuthSubscription

    override fun create(context: Context) = initialize(context)

    private fun initialize(context: Context) {
        println("init -> AuthInitializer")
        val app = context as ZalrezoApplication

        app.appComponent().inject(this)

        // Device info and account prefs are initialized before the current account is emitted.
        deviceInfo.init()
        // The older typed account store (AccountPreferencesAndroid, read by the profile editor and the older router)
        // opens first: accountPrefs.init() then converts what it keeps in the shared file to the string form.
        ZalrezoAccount.init(app)
        accountPrefs.init()

        authSubscription.emitCurrentAccount()

        VKID.init(context)
    }

    /**
     * Depends only on Dagger. Other initializers list this one so that auth state is ready for
     * them.
     */
    override fun dependencies() = listOf(
        DaggerInitializer::class.java,
    )
}
