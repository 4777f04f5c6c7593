/*
 * Supplies the feature's network API, built on the shared default call factory, and a ViewModel
 * factory backed by a class-to-provider map.
 */
package lanvomex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.lanvomex.backend.LanvoMexApi
import javax.inject.Provider as Provider2

class LanvoMexModule {

	fun provideLanvoMexApi(networkApi: CallFactoryProvider): LanvoMexApi {
		return LanvoMexApi.createApi(networkApi.defaultCallFactory)
	}

	fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory {
		return ViewModelFactory(creators)
	}
}
