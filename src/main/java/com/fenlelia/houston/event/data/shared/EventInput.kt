/*
 * Groups the deploy stage, provider, tracker and user identifier that each event input carries,
 * with a subclass per event object kind.
 */
package com.fenlelia.houston.event.data.shared

internal sealed class EventInput(
    val deployStage: String,
    val provider: Provider,
    val tracker: Tracker,
    val userIdentifier: UserIdentifier
) {

    /**
     * Pairs an ActivateExperiment with the shared fields for tracking experiment exposure.
     */
    internal class ActivateInput(
        val activateExperiment: ActivateExperiment,
        deployStage: String,
        provider: Provider,
        tracker: Tracker,
        userIdentifier: UserIdentifier
    ) : EventInput(deployStage, provider, tracker, userIdentifier)

    /**
     * Pairs a CustomConversion with the shared fields for a custom conversion event.
     */
    internal class CustomEventInput(
        val customConversion: CustomConversion,
        deployStage: String,
        provider: Provider,
        tracker: Tracker,
        userIdentifier: UserIdentifier
    ) : EventInput(deployStage, provider, tracker, userIdentifier)
}
