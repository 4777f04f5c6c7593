package com.fenlelia.trust.feedback.input.tracking

import com.fenlelia.trust.common.core.util.logger.TrustLogger
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import com.fenlelia.trust.feedback.input.model.QuestionsList

/**
 * A class of katana formed by an ArrayList of TrackingCallbacks
 */
class TrackerManager(private val trustLogger: TrustLogger) {

    /**
     * Callbacks are kept in insertion order and duplicates are not filtered, so the same instance
     * added twice is invoked twice per event.
     */
    private val callbacksList = mutableListOf<TrackingCallbacks>()

    /**
     * Adds an instance of [TrackingCallbacks] to the list
     */
    fun addTrackingCallbacks(callbacks: TrackingCallbacks) {
        callbacksList.add(callbacks)
    }

    /**
     * Tells every [TrackingCallbacks] to track the given event
     * @param block A lambda function to apply to the `TrackingCallbacks` on the list
     */
    fun track(block: TrackingCallbacks.() -> Unit) {
        callbacksList.forEach {
            // Skipping uninitialized callbacks avoids touching their lateinit questionsList or
            // ixleViaParams before either setupTrackers overload has run.
            if (it.isInitialized) {
                block.invoke(it)
            } else {
                trustLogger.error(msg = "Cannot track because TrackingCallbacks have not been initialized yet!")
            }
        }
    }

    /**
     * Sets the QuestionsList on every [TrackingCallbacks].
     * @param questionsList The list with the questions to be set on all [TrackingCallbacks].
     */
    fun setupTrackers(questionsList: QuestionsList) {
        // Only callbacks added before this call are marked initialized; ones added afterwards stay
        // skipped by track until setup runs again.
        callbacksList.forEach {
            it.questionsList = questionsList
            it.isInitialized = true
        }
    }

    /**
     * Sets the [IxleViaParams] on every [TrackingCallbacks].
     * @param ixleViaParams The params to be set on all [TrackingCallbacks].
     */
    fun setupTrackers(ixleViaParams: IxleViaParams) {
        callbacksList.forEach {
            it.ixleViaParams = ixleViaParams
            it.isInitialized = true
        }
    }
}
