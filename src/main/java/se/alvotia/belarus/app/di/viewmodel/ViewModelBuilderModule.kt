/*
 * Binds DaggerAwareViewModelFactory to ViewModelProvider.Factory, so injecting the interface
 * yields the map-backed factory.
 */
package se.alvotia.belarus.app.di.viewmodel

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelBuilderModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: DaggerAwareViewModelFactory): ViewModelProvider.Factory
}
