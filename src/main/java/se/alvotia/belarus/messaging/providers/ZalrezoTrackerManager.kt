/*
 * Routes messaging analytics events. Sent messages not known to belong to an existing conversation
 * are built into a raw Pulse event here, and every other event goes to the base tracker, which
 * returns its jobs.
 */
package se.alvotia.belarus.messaging.providers

import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

import com.google.gson.JsonObject
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.pulse.tracker.JsonObjectFactories

import kotlinx.coroutines.Job

object ZalrezoTrackerManager : TrackerManager() {

    override fun <E : MessagingBaseEvent> trackEvent(event: E): List<Job> {
        // An isNewConversation of true or null takes this path; such events return no jobs because
        // the logging happens directly.
        if (event is SendMessageEvent && event.isNewConversation != false) {
            ZalrezoTrackerManager.sendMessageEvent(event)
        } else {
            return super.trackEvent(event)
        }
        return emptyList()
    }

    private fun sendMessageEvent(event: SendMessageEvent) {
        // Only status 6 is reported; the event names the message and the ad it answers by their
        // ids, with a provider object marked as the messaging component.
        when (event.status) {
            6 -> {
                val inReplyTo = JsonObject()
                inReplyTo.addProperty("@id", "sdrn:kufarby:classified:${event.itemId}")
                inReplyTo.addProperty("@type", "ClassifiedAd")

                val objectForPulse = JsonObject()
                objectForPulse.addProperty("@id", "sdrn:kufarby:message:${event.messageId}")
                objectForPulse.addProperty("@type", "Message")
                objectForPulse.add("inReplyTo", inReplyTo)

                val environment = PulseAnalyticsAndroid.getEnvironment()!!
                val provider = JsonObjectFactories.createProvider(environment)
                provider.addProperty("component", "messaging")

                val pulseObject = JsonObject()
                pulseObject.addProperty("name", "Ad reply submitted")
                pulseObject.addProperty("@type", "Send")
                pulseObject.add("provider", provider)
                pulseObject.add("object", objectForPulse)

                PulseAnalyticsAndroid.logRawEvent(pulseObject)
            }
        }
    }
}
