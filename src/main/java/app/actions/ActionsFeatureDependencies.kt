/*
 * Exposes the FeatureProvider that ActionDispatcher.Factory receives when it creates a dispatcher.
 */
package app.actions

import app.mediator.FeatureProvider

interface ActionsFeatureDependencies {

    val dependencies: FeatureProvider

}
