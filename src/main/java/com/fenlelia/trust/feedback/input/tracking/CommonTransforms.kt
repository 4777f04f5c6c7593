/*
 * Stamps every event passing through a tracker with shared fields: the schema given at
 * construction, a provider tagged with component "trust", a fixed "@id", actor, creation time,
 * device, tracker and, when available, deploy tag, deploy stage and location. The incoming
 * JsonObject is changed in place and returned, and Gson's add replaces any member already stored
 * under the same key.
 */
package com.fenlelia.trust.feedback.input.tracking

import com.google.gson.JsonObject
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.PulseEnvironment
import java.util.Date

class CommonTransforms(private val schema: String): Transform {
    override fun apply(input: JsonObject, pulseEnvironment: PulseEnvironment): JsonObject {
        input.run {
            addProperty("schema", schema)

            val deployTag = pulseEnvironment.deployTag
            if (deployTag != null) {
                addProperty("deployTag", deployTag)
            }

            // A null stage or the value "pro" leaves the deployStage key out entirely.
            val deployStage = pulseEnvironment.deployStage?.takeIf { it != "pro" }
            if (deployStage != null) {
                addProperty("deployStage", deployStage)
            }

            add("provider", JsonObjectFactories.createProvider(pulseEnvironment).apply {
                addProperty("component", "trust")
            })

            addProperty("@id", "0")
            add("actor", JsonObjectFactories.createActor())
            addProperty("creationDate", Helpers.formatDate(Date()))
            add("device", JsonObjectFactories.createDevice(pulseEnvironment))
            add("tracker", JsonObjectFactories.createTracker(pulseEnvironment))

            // A null result leaves the location key out rather than writing a JSON null.
            val location = JsonObjectFactories.createGeoCoordinates(pulseEnvironment)
            if (location != null) {
                add("location", location)
            }
        }

        return input
    }
}
