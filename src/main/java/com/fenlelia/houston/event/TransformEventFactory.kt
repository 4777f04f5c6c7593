/*
 * Turns an Optimizely LogEvent into a DataPlatformLogEvent whose body is a JSON array of
 * TrackerEvents. createLogEvent walks each visitor, eventInputsFactory splits each one into
 * EventInputs, and each input becomes an activate or convert TrackerEvent. Timestamps and ids come
 * from factories passed to the constructor, which default to TrackerEvent's own helpers.
 */
package com.fenlelia.houston.event

import com.fenlelia.houston.event.data.TrackerEvent
import com.fenlelia.houston.event.data.shared.DeployStage
import com.fenlelia.houston.event.data.shared.EventInput
import com.fenlelia.houston.event.shared.EventConstants
import com.fenlelia.houston.event.shared.EventInputsFactory
import com.google.gson.Gson
import com.optimizely.ab.event.LogEvent
import com.optimizely.ab.event.internal.payload.Visitor

/**
 * This is the default for collectorUrl, declared separately from
 * HoustonAndroidConstants.COLLECTOR_URL.
 */
private const val COLLECTOR_URL: String = "https://ingest.example/api/v1/track"

internal class TransformEventFactory constructor(
        val deployStage: DeployStage,
        val eventInputsFactory: EventInputsFactory,
        val collectorUrl: String = COLLECTOR_URL,
        val creationDateFactory: CreationDateFactory = object : CreationDateFactory {
            /**
             * The date factory is called once per TrackerEvent, so events built from one batch may
             * carry different timestamps.
             */
            override fun createCreationDateAsString(): String {
                return TrackerEvent.formatCreationDateFromNow()
            }
        },
        val uuidStringFactory: UUIDStringFactory = object : UUIDStringFactory {
            // The id factory is likewise called once per TrackerEvent, so each event gets its own
            // id string from a separate call.
            override fun createUUIDString(): String {
                return TrackerEvent.generateUUID()
            }
        }) {

    // Because the when has no else branch, EventInput must be sealed with exactly these two
    // subtypes; a new subtype needs a branch here or compilation fails.
    private fun EventInput.toTrackerEvent(): TrackerEvent {
        return when (this) {
            is EventInput.ActivateInput -> createActivateEvent(this)
            is EventInput.CustomEventInput -> createCustomEvent(this)
        }
    }

    /**
     * Creates a [TrackerEvent] based on [ActivateInput].
     * @return a fully realized [TrackerEvent].
     */
    fun createActivateEvent(activateInput: EventInput.ActivateInput): TrackerEvent {
        // Activate events take their stage from this factory's deployStage, not from the input,
        // unlike createCustomEvent.
        return TrackerEvent(
            EventConstants.ACTIVATE_EVENT_TYPE,
            activateInput.activateExperiment,
            deployStage.stage,
            activateInput.provider,
            activateInput.tracker,
            creationDateFactory.createCreationDateAsString(),
            uuidStringFactory.createUUIDString(),
            activateInput.userIdentifier.device,
            activateInput.userIdentifier.actor
        )
    }

    /**
     * Creates a [TrackerEvent] based on [CustomEventInput].
     * @return a fully realized [TrackerEvent].
     */
    fun createCustomEvent(customEventInput: EventInput.CustomEventInput): TrackerEvent {
        // Custom events take their stage from the input itself and use the convert event type.
        return TrackerEvent(
            EventConstants.CONVERT_EVENT_TYPE,
            customEventInput.customConversion,
            customEventInput.deployStage,
            customEventInput.provider,
            customEventInput.tracker,
            creationDateFactory.createCreationDateAsString(),
            uuidStringFactory.createUUIDString(),
            customEventInput.userIdentifier.device,
            customEventInput.userIdentifier.actor
        )
    }

    /**
     * Creates a [LogEvent] for [collectorUrl] whose body is the JSON list of [TrackerEvent]s
     * built from the visitors of [logEvent], or an empty body when there are no visitors.
     * @return a [DataPlatformLogEvent] instance.
     */
    fun createLogEvent(logEvent: LogEvent): LogEvent {
        // A null visitor list yields null and so an empty body, while an empty list yields an
        // empty ArrayList that Gson writes as []. Each visitor can add several events, appended in
        // visitor order.
        val trackerEventList: ArrayList<TrackerEvent>? = logEvent.eventBatch.visitors?.let { visitors ->
            val eventList = ArrayList<TrackerEvent>()
            visitors.forEach { visitor ->
                eventList.addAll(createTrackerEvent(visitor))
            }
            eventList
        }

        val requestBody = if (trackerEventList != null) Gson().toJson(trackerEventList) else ""

        // The original event is passed along, so the result keeps its request params and batch
        // while posting to collectorUrl.
        return DataPlatformLogEvent(requestBody, collectorUrl, logEvent)
    }

    /**
     * Creates a [TrackerEvent] for each [EventInput] that [eventInputsFactory] derives from [visitor].
     * @return the list of [TrackerEvent]s.
     */
    fun createTrackerEvent(visitor: Visitor): List<TrackerEvent> {
        // Output order follows the inputs returned by eventInputsFactory, and a visitor with no
        // inputs contributes no events.
        return eventInputsFactory.createEventInput(visitor).map {
            it.toTrackerEvent()
        }
    }
}
