/*
 * Supplies objects for the messaging feature: an AdvertViewApi built on the network's default call
 * factory, two CommandProcessor builders and a ViewModelProvider.Factory, each built from a map of
 * classes to providers.
 */
package app.inbox.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.messaging.experiment.AdvertViewApi
import app.network2.CallFactoryProvider
import commands.ActionCommand
import commands.CommandProcessor
import javax.inject.Provider

object MessagingModule {

    /**
     * Uses the default call factory, so adverts share the app's standard network setup.
     */
    fun provideAdvertViewApi(networkApi: CallFactoryProvider): AdvertViewApi = AdvertViewApi.create(networkApi.defaultCallFactory)

    fun provideViewModelFactory(creators: Map<Class<*>, @JvmSuppressWildcards Provider<ActionCommand<*>>>): CommandProcessor = CommandProcessor(creators)

    fun provideLegacyViewModelFactory(creators: Map<Class<*>, @JvmSuppressWildcards Provider<ActionCommand<*>>>): CommandProcessor = CommandProcessor(creators)

    /**
     * Keys here must be ViewModel subclasses, unlike the command maps above, which accept any
     * Class.
     */
    fun provideArchViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory = ViewModelFactory(creators)
}
