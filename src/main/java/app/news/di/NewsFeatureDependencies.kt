/*
 * Contract a news component's dependency must meet: three inherited dependency interfaces plus a
 * FeatureProvider and a DeeplinksRepository.
 */
package app.news.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import by.zalrezo.deeplinks.base.DeeplinksRepository

interface NewsFeatureDependencies :
    AppComponent,
    AnalyticsDependencies,
    AppDependencies {

    val dependencies: FeatureProvider

    val repository: DeeplinksRepository
}
