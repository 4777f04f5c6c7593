/*
 * Gathers what the deeplinks feature needs in one type: the app, component and analytics
 * dependencies, plus a FeatureProvider and the DeeplinksRepository.
 */
package app.deeplinks

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import by.zalrezo.deeplinks.base.DeeplinksRepository

interface DeeplinksFeatureDependencies : AppDependencies, AppComponent, AnalyticsDependencies {

    val dependencies: FeatureProvider

    val repository: DeeplinksRepository
}
