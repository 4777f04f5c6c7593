package by.zalrezo.re.core.app

import android.app.Application

/**
 * Gives code outside the app module the running Application and its version, without depending
 * on the application class itself.
 */
interface AppProvider {

    fun app(): Application

    /** The installed app's versionName, sent with every request in the X-App-Version header. */
    fun versionName(): String
}
