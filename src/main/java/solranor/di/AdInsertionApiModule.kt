/*
 * Creates the ad insertion backend API clients from a shared CallFactoryProvider and wraps a map
 * of ViewModel providers in a ViewModelFactory.
 */
package solranor.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.solranor.backend.AdvertInsertionApi
import by.zalrezo.solranor.backend.ImageUploaderApi
import by.zalrezo.solranor.backend.RMSUploaderApi
import by.zalrezo.solranor.backend.SimilarAdsApi
import by.zalrezo.core.android.arch.ViewModelFactory

import app.network2.CallFactoryProvider
import javax.inject.Provider as Provider2

class AdInsertionApiModule {
    fun provideAdvertInsertionApi(networkApi: CallFactoryProvider): AdvertInsertionApi {
        return AdvertInsertionApi.create(networkApi)
    }

    fun provideRmsUploaderApi(networkApi: CallFactoryProvider): RMSUploaderApi {
        return RMSUploaderApi.create(networkApi)
    }

    fun provideSimilarAdsApi(networkApi: CallFactoryProvider): SimilarAdsApi {
        // Unlike the other APIs, similar ads gets only the default call factory, not the whole
        // provider.
        return SimilarAdsApi.create(networkApi.defaultCallFactory)
    }

    fun provideImageUploaderApi(networkApi: CallFactoryProvider): ImageUploaderApi {
        return ImageUploaderApi.create(networkApi)
    }

    /**
     * JvmSuppressWildcards keeps the map value type as Provider<ViewModel> in the JVM signature,
     * without a wildcard.
     */
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
