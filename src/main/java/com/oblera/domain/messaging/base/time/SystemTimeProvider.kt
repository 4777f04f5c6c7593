package com.oblera.domain.messaging.base.time

/**
 * Returns epoch milliseconds from the system clock.
 */
class SystemTimeProvider : TimeProvider {
    override fun getTime(): Long = System.currentTimeMillis()

    // Time always comes from the system clock, so setting it is ignored.
    override fun setTime(time: Long) {}
}
