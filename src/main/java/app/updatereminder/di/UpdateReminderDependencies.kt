/*
 * Supplies update manager and analytics bindings, plus a FeatureProvider, to the update reminder
 * component.
 */
package app.updatereminder.di

import analytics.di.AnalyticsDependencies
import app.mediator.FeatureProvider
import app.update.UpdateManagerProvider

interface UpdateReminderDependencies : UpdateManagerProvider, AnalyticsDependencies {
    fun featureProvider(): FeatureProvider
}
