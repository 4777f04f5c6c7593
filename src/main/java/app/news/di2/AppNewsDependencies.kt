/*
 * Dependency contract for the app news component. It merges several component and provider
 * interfaces and adds a FeatureProvider property.
 */
package app.news.di2

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.update.UpdateManagerProvider
import news.di.NewsComponent

interface AppNewsDependencies :
	AnalyticsDependencies,
	AppComponent,
	UpdateManagerProvider,
	NewsComponent,
	AppDependencies {
	val dependencies: FeatureProvider
}
