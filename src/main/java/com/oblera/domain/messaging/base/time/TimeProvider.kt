/*
 * Reads and sets the time as a Long; SystemTimeProvider reads the system clock in milliseconds and
 * ignores setTime.
 */
package com.oblera.domain.messaging.base.time

interface TimeProvider {
    fun getTime(): Long
    fun setTime(time: Long)
}
