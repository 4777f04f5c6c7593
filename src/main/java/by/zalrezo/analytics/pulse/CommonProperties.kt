/*
 * Fills a Pulse tracker event with the fields shared by every event: provider, actor, schema,
 * creation time, device, tracker and, when present, location. It runs as a Transform that changes
 * the passed JsonObject in place and returns that same object. Its values are taken from the
 * PulseEnvironment.
 */
package by.zalrezo.analytics.pulse

import com.google.gson.JsonObject
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.PulseEnvironment

import java.util.Date

class CommonProperties : Transform {
    override fun apply(event: JsonObject, pulseEnvironment: PulseEnvironment): JsonObject {
        val deployStage = pulseEnvironment.deployStage
        // The stage is written only when it is set and is not "pro"; for example, "dev" is added,
        // while "pro" leaves the field out.
        if (deployStage != null && deployStage != "pro") {
            event.addProperty("deployStage", deployStage)
        }

        val deployTag = pulseEnvironment.deployTag
        if (deployTag != null) {
            event.addProperty("deployTag", deployTag)
        }

        event.add("provider", JsonObjectFactories.createProvider(pulseEnvironment))
        event.addProperty("@id", "0")
        event.add("actor", JsonObjectFactories.createActor())
        event.addProperty("schema", "http://schema.oblera.com/events/tracker-event.json/152.json")
        event.addProperty("creationDate", Helpers.formatDate(Date()))
        event.add("device", JsonObjectFactories.createDevice(pulseEnvironment))
        event.add("tracker", JsonObjectFactories.createTracker(pulseEnvironment))

        // Location is added only when the factory returns coordinates.
        val location: JsonObject? = JsonObjectFactories.createGeoCoordinates(pulseEnvironment)
        if (location != null) {
            event.add("location", location)
        }
        return event
    }
}
