/*
 * Dagger component for the app news feature. The Factory builds it from an AppNewsDependencies
 * instance, and AppNewsModule adds its own bindings. It exposes a FeatureProvider and a ViewModel
 * factory, and injects into AppNewsActivity.
 */
package app.news.di2

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import by.zalrezo.appnews.ui.AppNewsActivity
import dagger.Component

@Component(
	dependencies = [AppNewsDependencies::class],
	modules = [AppNewsModule::class],
)
abstract class AppNewsComponent {
	@Component.Factory
	interface Factory {
		fun create(appNewsDependencies: AppNewsDependencies): AppNewsComponent
	}

	abstract fun provideRepository(): FeatureProvider

	abstract fun provideViewModelFactory(): ViewModelProvider.Factory

	abstract fun inject(activity: AppNewsActivity)
}
