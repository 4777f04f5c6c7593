/*
 * Singleton crash reporter backed by AGConnect Crash. init initialises the AGConnect instance and
 * turns collection on, so it is meant to run early, before the other calls.
 */
package logging

import android.content.Context
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.crash.AGConnectCrash

object CrashReporterImpl : CrashReporter {

    override fun logout() {
        AGConnectCrash.getInstance().setUserId("")
        AGConnectCrash.getInstance().setCustomKey("email", "")
    }

    override fun setUser(
        userId: String,
        email: String?
    ) {
        AGConnectCrash.getInstance().setUserId(userId)
        // A null email is stored as an empty string, the same value that logout writes.
        AGConnectCrash.getInstance().setCustomKey("email", email ?: "")
    }

    override fun recordException(ex: Throwable) {
        AGConnectCrash.getInstance().recordException(ex)
    }

    fun init(context: Context) {
        AGConnectInstance.initialize(context)
        AGConnectCrash.getInstance().enableCrashCollection(true)
    }

    override fun log(text: String) {
        AGConnectCrash.getInstance().log(text)
    }
}
