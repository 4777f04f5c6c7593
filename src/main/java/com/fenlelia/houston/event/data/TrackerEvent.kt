package com.fenlelia.houston.event.data

import com.fenlelia.houston.event.data.shared.Actor
import com.fenlelia.houston.event.data.shared.Device
import com.fenlelia.houston.event.data.shared.EventObject
import com.fenlelia.houston.event.data.shared.Provider
import com.fenlelia.houston.event.data.shared.Tracker
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Main representation of the experiment tracker event.
 */
internal data class TrackerEvent(
    @SerializedName("@type")
    val type: String,
    @SerializedName("object")
    val eventObject: EventObject,
    val deployStage: String,
    val provider: Provider,
    val tracker: Tracker,
    val creationDate: String,
    @SerializedName("@id")
    val id: String,
    val device: Device? = null,
    val actor: Actor? = null,
    val schema: String = "http://schema.events.example/events/tracker-event.json/303.json"
) {
    /**
     * Helpers for building the creationDate and id fields. The date pattern ends in the zone
     * letter z, so with the UTC zone every string reads like 2024-01-05T10:15:30.123UTC rather
     * than a numeric offset; each call reads the clock and random source anew, so two events built
     * separately never share a value.
     */
    companion object {
        /**
         * Gets the current date, in universal coordinated time (UTC), and generate String with given format.
         * @return A string representing the current time. In the following format: `yyyy-MM-dd'T'HH:mm:ss.SSSz`.
         */
        fun formatCreationDateFromNow(): String =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSz")
                .withZone(ZoneOffset.UTC)
                .format(Instant.now())


        /**
         * Generates a type 4 (pseudo randomly generated) UUID.
         * @return A string representing the generated UUID.
         */
        fun generateUUID(): String = UUID.randomUUID().toString()
    }
}
