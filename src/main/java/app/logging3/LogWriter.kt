/*
 * Turns each RudderStack message into JSON through a lazily built Moshi adapter and passes it to
 * AnalyticsHub.sendEvent with "RudderStack" and b() as tag; runCatching discards any failure.
 */
package app.logging3

import app.analytics10.AnalyticsHub
import com.rudderstack.android.sdk.core.RudderMessage
import com.squareup.moshi.Moshi

class LogWriter {
    private val moshi = Moshi.Builder().build()
    private val messageAdapter by lazy { moshi.adapter(RudderMessage::class.java) }

    fun log(rudderMessage: RudderMessage) {
        runCatching {
            val messageTag = "${rudderMessage.b()}"
            val messageJson = messageAdapter.toJson(rudderMessage)
            AnalyticsHub.sendEvent("RudderStack", messageTag, messageJson)
        }
    }
}
