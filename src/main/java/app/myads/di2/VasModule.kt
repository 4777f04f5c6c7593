/*
 * Supplies two provider functions from a companion object: a VasApi service built on the default
 * call factory, and a ViewModelFactory over class-keyed view-model providers.
 */
package app.myads.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.vasapi.VasApi
import javax.inject.Provider as Provider2

interface VasModule {

    companion object providers {
        @JvmName("provideVasApi")
        internal fun provideVasApi(
            networkApi: CallFactoryProvider
        ): VasApi {
            return VasApi.createService(networkApi.defaultCallFactory)
        }

        /**
         * JvmSuppressWildcards keeps the JVM signature as Provider<ViewModel> rather than a
         * wildcard type.
         */
        fun provideViewModelFactory(
            creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>
        ): ViewModelProvider.Factory {
            return ViewModelFactory(creators)
        }
    }
}
