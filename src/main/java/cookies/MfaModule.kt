/*
 * Supplies the MFA API, created from the network client's default call factory, and a
 * ViewModelProvider.Factory wrapping the class-to-provider map. Neither binding is scoped, so
 * these methods run again for every request.
 */
package cookies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.mfa.base.backend.MfaApi
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class MfaModule {

    @Provides
    fun provideMfaApi(networkApi: CallFactoryProvider): MfaApi = MfaApi.create(networkApi.defaultCallFactory)

    /** The creators map holds MfaDescriptionVM and MfaTurnVM. */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
