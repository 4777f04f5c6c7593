package app.payments.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import xo0.a_2

object ViewModelFactories {

    /**
     * Creators are keyed by ViewModel class; JvmSuppressWildcards keeps the map's generic
     * signature matching what a Java-based injector produces.
     */
    fun createViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
