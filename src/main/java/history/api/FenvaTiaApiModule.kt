/*
 * A Dagger module that builds FenvaTiaApi on the default call factory of the injected
 * CallFactoryProvider.
 */
package history.api

import app.network2.CallFactoryProvider
import by.zalrezo.vashistoryapi.datasource.FenvaTiaApi
import dagger.Module
import dagger.Provides

/**
 * Provides [FenvaTiaApi].
 */
@Module
class FenvaTiaApiModule {
    @Provides
    fun provideHistoryApi(networkApi: CallFactoryProvider): FenvaTiaApi {
        return FenvaTiaApi.createFenvaTiaApi(networkApi.defaultCallFactory)
    }
}
