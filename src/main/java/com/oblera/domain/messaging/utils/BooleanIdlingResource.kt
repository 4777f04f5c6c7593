package com.oblera.domain.messaging.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Idling resource whose idle state is a simple flag.
 */
open class BooleanIdlingResource(private val name: String, isIdleDefault : Boolean = true, debug : Boolean = true) :
    BaseIdlingResource(debug) {

    private val isIdle = AtomicBoolean(isIdleDefault)

    override fun getName(): String = name

    override fun isIdleNow(): Boolean = isIdle.get()

    /**
     * Sets the resource to busy.
     */
    fun working() {
        // Must run before the flag is cleared, because eventOccurs reads isIdleNow to decide
        // whether this is a new busy period.
        eventOccurs()
        isIdle.set(false)
    }

    /**
     * Sets the resource to stop.
     */
    fun stop() {
        // Espresso is notified before the flag is set to true, so a check made in between can
        // still report busy.
        idle()
        isIdle.set(true)
    }
}
