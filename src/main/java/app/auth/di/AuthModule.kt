/*
 * Dagger module that supplies the ViewModel factory, built from the multibound map of ViewModel
 * providers, and the YandexAuthSdk instance.
 */
package app.auth.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import com.yandex.authsdk.YandexAuthOptions
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import com.yandex.authsdk.YandexAuthSdk

@Module
class AuthModule {

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)

    /**
     * Because of the scope, every injection within one AuthComponent shares a single SDK instance.
     */
    @AuthScope
    @Provides
    fun provideYandexAuthSdk(context: Context): YandexAuthSdk = YandexAuthSdk.create(
        YandexAuthOptions(
            context,
            false
        )
    )
}
