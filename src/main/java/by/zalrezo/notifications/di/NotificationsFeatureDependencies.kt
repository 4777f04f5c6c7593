/*
 * Declares the single Mediator that the notifications component needs from outside.
 */
package by.zalrezo.notifications.di

import by.zalrezo.re.mediator.Mediator

interface NotificationsFeatureDependencies {

    fun mediator(): Mediator
}
