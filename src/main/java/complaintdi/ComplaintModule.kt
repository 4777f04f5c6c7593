/*
 * Supplies the complaint graph's two remaining bindings: a ViewModelFactory over the map of view
 * model providers, and a ComplaintApi.
 */
package complaintdi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.complaint.backend.ComplaintApi
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ComplaintModule {

    /**
     * Creators is the map of the complaint view models (ComplaintBindingModule).
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)

    /**
     * Builds ComplaintApi on the app's default call factory. There is no scope, so each injection
     * of ComplaintApi calls createApi again.
     */
    @Provides
    fun provideComplaintApi(networkApi: CallFactoryProvider): ComplaintApi =
        ComplaintApi.createApi(networkApi.defaultCallFactory)
}
