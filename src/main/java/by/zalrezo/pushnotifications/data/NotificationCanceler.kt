/*
 * Abstraction for removing a posted notification by its integer id.
 */
package by.zalrezo.pushnotifications.data

interface NotificationCanceler {

    fun cancel(id: Int)
}
