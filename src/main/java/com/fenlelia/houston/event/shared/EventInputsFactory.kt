/*
 * Turns a payload Visitor into at most one EventInput, based only on the last event of the last
 * snapshot. createEventInput picks the case: an activation built from the last decision, or a
 * custom conversion carrying the event key. Both builders share createUserIdentifier and stamp the
 * same stage, provider and tracker, all taken from the constructor. A missing snapshot, event or
 * decision is logged and yields an empty list instead of an exception.
 */
package com.fenlelia.houston.event.shared

import com.fenlelia.houston.event.data.shared.ActivateExperiment
import com.fenlelia.houston.event.data.shared.Actor
import com.fenlelia.houston.event.data.shared.CustomConversion
import com.fenlelia.houston.event.data.shared.DeployStage
import com.fenlelia.houston.event.data.shared.Device
import com.fenlelia.houston.event.data.shared.EventInput
import com.fenlelia.houston.event.data.shared.IdentifierTypeUsed
import com.fenlelia.houston.event.data.shared.Provider
import com.fenlelia.houston.event.data.shared.Tracker
import com.fenlelia.houston.event.data.shared.UserIdentifier
import com.optimizely.ab.event.internal.payload.Decision
import com.optimizely.ab.event.internal.payload.Event
import com.optimizely.ab.event.internal.payload.Visitor

import logging.EventLogger

/**
 * provider is a bare client id that is prefixed on each use; userIdPrefix may be null and is
 * passed on unchecked.
 */
internal class EventInputsFactory(val deployStage: DeployStage,
                                  val provider: String,
                                  val tracker: Tracker,
                                  val userIdPrefix: String?) {

    fun createEventInput(visitor: Visitor): List<EventInput> {
        val visitorId = visitor.visitorId
        // Earlier snapshots and events are ignored; snapshots may be null, hence the safe calls.
        val lastSnapshot = visitor.snapshots?.lastOrNull()
        val lastEvent = lastSnapshot?.events?.lastOrNull()
        // The null branches come first so that later branches can use lastSnapshot and lastEvent
        // smart-cast to non-null.
        return when {
            lastSnapshot == null -> {
                EventLogger.get().log { "No snapshot object $visitor" }
                emptyList()
            }
            lastEvent == null -> {
                EventLogger.get().log { "Unexpected, event was null $lastSnapshot" }
                emptyList()
            }
            // An activation needs a decision, so a "campaign_activated" event with an empty
            // decisions list is logged and dropped.
            lastEvent.key == EventConstants.ACTIVATE_EVENT_KEY -> {
                val lastDecision = lastSnapshot.decisions.lastOrNull()
                if (lastDecision != null) {
                    listOf(createActivateInput(lastEvent, lastDecision, visitorId))
                } else {
                    EventLogger.get().log { "Unexpected, decision was null $lastSnapshot" }
                    emptyList()
                }
            }
            else -> {
                // Every other event key becomes a custom conversion.
                listOf(createCustomEventInput(lastEvent, visitorId))
            }
        }
    }

    /**
     * The decision supplies the experiment and variation ids, while the event only determines how
     * the user is identified.
     */
    fun createActivateInput(event: Event, decision: Decision, visitorId: String): EventInput.ActivateInput {
        val userIdentifier = createUserIdentifier(event, visitorId)
        val experimentId = decision.experimentId
        // experimentId fills both of the first two arguments, and the status is always the
        // assigned constant.
        val activateEvent = ActivateExperiment(experimentId,
                                               experimentId,
                                               decision.variationId,
                                               EventConstants.ASSIGNED_STATUS,
                                               identifierTypeUsed = userIdentifier.userIdentiferType.stringValue,
                                               experimentEnv = deployStage.experimentEnv)
        return EventInput.ActivateInput(activateEvent,
                                        deployStage.stage,
                                        Provider.createFromUnprefixed(provider),
                                        tracker,
                                        userIdentifier)
    }

    /**
     * Shares the identifier, stage, provider and tracker handling with createActivateInput and
     * differs only in the conversion payload.
     */
    fun createCustomEventInput(event: Event, visitorId: String): EventInput.CustomEventInput {
        val userIdentifier = createUserIdentifier(event, visitorId)
        val conversion = CustomConversion(event.key)
        return EventInput.CustomEventInput(conversion,
                                           deployStage.stage,
                                           Provider.createFromUnprefixed(provider),
                                           tracker,
                                           userIdentifier)
    }

    // Yellow campaigns bucket by device, all others by user id.
    fun createUserIdentifier(event: Event, bucketingString: String): UserIdentifier {
        // The if expression yields device and sets the type and actor as side effects, so a yellow
        // entity gets ENVIRONMENT_ID and a null actor, and every other entity gets USER_ID and a
        // null device.
        var userIdentifierUsed: IdentifierTypeUsed
        var actor: Actor? = null
        val device: Device? = if (event.entityId == EventConstants.YELLOW_CAMPAIGN) {
            userIdentifierUsed = IdentifierTypeUsed.ENVIRONMENT_ID
            Device.create(bucketingString)
        } else {
            userIdentifierUsed = IdentifierTypeUsed.USER_ID
            // Prefixing is left to Actor, which receives the possibly null userIdPrefix.
            actor = Actor.createAndAddPrefixIfNeeded(bucketingString, userIdPrefix)
            null
        }
        return UserIdentifier(userIdentifierUsed,
                              device,
                              actor)
    }
}
