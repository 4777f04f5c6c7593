/*
 * Dagger module for app news. It builds VasApi on the default call factory and wraps a map of
 * ViewModel providers in ViewModelFactory.
 */
package app.news.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.vasapi.VasApi
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class AppNewsModule {

	@Provides
	fun provideVasApi(networkApi: CallFactoryProvider): VasApi =
		VasApi.createService(networkApi.defaultCallFactory)

	@Provides
	fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
		ViewModelFactory(creators)
}
