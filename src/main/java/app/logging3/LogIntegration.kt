/*
 * Hooks a destination into the RudderStack SDK: one shared factory, keyed LOG_INTEGRATION, builds
 * instances whose dump hands each non-null message to their own LogWriter, catching any Exception
 * and passing it to h0_2.c instead of rethrowing it.
 */
package app.logging3

import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderIntegration
import com.rudderstack.android.sdk.core.RudderMessage
import com.rudderstack.android.sdk.core.h0_2

class LogIntegration : RudderIntegration<LogWriter>() {
    internal val logWriter = LogWriter()

    override fun dump(event: RudderMessage?) {
        if (event != null) {
            try {
                logWriter.log(event)
            } catch (e: Exception) {
                h0_2.c(e)
            }
        }
    }

    companion object {
        fun factory(): RudderIntegration.Factory {
            return FACTORY
        }


        private val FACTORY: RudderIntegration.Factory = object : RudderIntegration.Factory {
            // Ignores settings, client and config; each call makes a new instance.
            override fun create(
                settings: Any?,
                client: RudderClient,
                config: RudderConfig
            ): LogIntegration? {
                return LogIntegration()
            }

            override fun key(): String {
                return "LOG_INTEGRATION"
            }
        }
    }
}
