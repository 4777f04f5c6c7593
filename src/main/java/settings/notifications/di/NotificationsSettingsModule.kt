/*
 * Dagger bindings for the notifications settings graph: its backend API and a ViewModel factory.
 */
package settings.notifications.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.core.network.interceptor.NoContentInterceptor
import by.zalrezo.settings.notifications.backend.NotificationsSettingsApi
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object NotificationsSettingsModule {

    @Provides
    fun provideNotificationsSettingsApi(networkApi: CallFactoryProvider): NotificationsSettingsApi {
        // This API's call factory adds a NoContentInterceptor, unlike the default factory used
        // elsewhere.
        return NotificationsSettingsApi.create(networkApi.createCallFactory(NoContentInterceptor()))
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
