/*
 * Provides the settings feature's objects. The view-model factory, resources, dispatchers, auth
 * service, MultiLang and preferences are scoped to @PerFeature, so one instance of each is kept
 * per component. AccountApi is built from the network dependency's call factory.
 */
package by.zalrezo.settings.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.account.http.AccountApi
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import multilang.MultiLang

@Module
class SettingsFeatureModule {
    @Provides
    @PerFeature
    fun provideViewModelFactory(
        creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    /**
     * Resources come from the application object that AppProvider returns.
     */
    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @Provides
    @PerFeature
    fun provideDispatchers(): DispatchersProvider = DispatchersProvider()

    @Provides
    @PerFeature
    fun provideAuthHttpService(appProvider: AppProvider): AuthHttpService =
        AuthHttpService.get(appProvider)

    @Provides
    @PerFeature
    fun provideMultilang(): MultiLang = MultiLang.requireInstance

    @Provides
    @PerFeature
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences =
        AppPreferences.getInstance(appProvider.app())

    /**
     * This binding has no scope, so every injection of AccountApi creates a new instance from the
     * shared call factory.
     */
    @Provides
    fun provideAccountApi(networkApi: NetworkApi): AccountApi {
        return AccountApi.create(networkApi.callFactory)
    }
}
