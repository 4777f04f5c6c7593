/*
 * Hands out increasing int ids, starting at 1, safely across threads.
 */
package by.zalrezo.notifications.utils

import java.util.concurrent.atomic.AtomicInteger

object NotificationId {

    private val atomicInteger = AtomicInteger()

    fun getId() = atomicInteger.incrementAndGet()
}
