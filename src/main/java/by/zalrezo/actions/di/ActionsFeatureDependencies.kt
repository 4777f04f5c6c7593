/*
 * Supplies the Mediator that ActionsFeatureComponent injects into actions.
 */
package by.zalrezo.actions.di

import by.zalrezo.re.mediator.Mediator

interface ActionsFeatureDependencies {
    fun mediator() : Mediator
}
