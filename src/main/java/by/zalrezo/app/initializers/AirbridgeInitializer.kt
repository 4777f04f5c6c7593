/*
 * androidx.startup initializer that injects a UserTracker, starts the Airbridge SDK with the app
 * name and token read from string resources and ERROR-level logging, and then calls setUser on the
 * tracker. Its dependencies ensure that the Dagger and Auth initializers run before it.
 */
package by.zalrezo.app.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeLogLevel
import co.ab180.airbridge.AirbridgeOptionBuilder
import analytics4.UserTracker
import javax.inject.Inject
import se.alvotia.belarus.R

class AirbridgeInitializer : Initializer<Unit> {

    @Inject
    lateinit var userInfoInteractor: UserTracker

    override fun create(context: Context) = initialize(context)

    /**
     * The context is cast to ZalrezoApplication, so any other Application class throws
     * ClassCastException.
     */
    private fun initialize(context: Context) {
        println("init -> AirbridgeInitializer")
        (context as ZalrezoApplication).appComponent()
            .inject(this@AirbridgeInitializer)
        // The SDK is started before refreshUserInfo, so the setUser call happens after Airbridge
        // is set up.
        initializeAirbridge(context as Application)
        refreshUserInfo()
    }

    fun initializeAirbridge(app: Application) {
        // Reads the fixed ERROR level from the property below; the level does not change with the
        // build type.
        val logLevel = logLevel
        val airbridgeName = app.getString(R.string.airbridge_app_name)
        val airbridgeSDKToken = app.getString(R.string.airbridge_api_token)
        val option = AirbridgeOptionBuilder(airbridgeName, airbridgeSDKToken)
            .setLogLevel(logLevel)
            .build()
        Airbridge.initializeSDK(app, option)
    }

    private val logLevel: AirbridgeLogLevel
        get() = AirbridgeLogLevel.ERROR

    private fun refreshUserInfo() {
        userInfoInteractor.setUser()
    }

    /**
     * androidx.startup runs these before create, so appComponent() and the auth state are ready
     * when create runs.
     */
    override fun dependencies() = listOf(
        DaggerInitializer::class.java,
        AuthInitializer::class.java
    )
}
