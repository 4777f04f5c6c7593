/*
 * Creates the feedback backend API clients, one factory function per API, all built on the
 * defaultCallFactory of the CallFactoryProvider passed in. The object holds no state, so the
 * functions can be called in any order. Each function returns the result of that API type's own
 * create call unchanged.
 */
package feedbacks.di

import app.network2.CallFactoryProvider
import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.feedbacks.backend.FeedbackBuyersApi
import by.zalrezo.feedbacks.backend.FeedbackCommandApi
import by.zalrezo.feedbacks.backend.FeedbackComplainApi
import by.zalrezo.feedbacks.backend.FeedbackImageUploaderApi
import by.zalrezo.feedbacks.backend.FeedbackInputIxleViaApi
import by.zalrezo.feedbacks.backend.FeedbacksPhotosApi

public object FeedbacksModule {

    public fun provideBuyersApi(networkApi: CallFactoryProvider): FeedbackBuyersApi {
        return FeedbackBuyersApi.create(networkApi.defaultCallFactory)
    }

    public fun provideComplainApi(networkApi: CallFactoryProvider): FeedbackComplainApi {
        return FeedbackComplainApi.create(networkApi.defaultCallFactory)
    }

    public fun provideCommandApi(networkApi: CallFactoryProvider): FeedbackCommandApi {
        return FeedbackCommandApi.create(networkApi.defaultCallFactory)
    }

    /**
     * The image uploader is built on the same default call factory as the other clients; no
     * upload-specific factory is selected here.
     */
    public fun provideImageUploaderApi(networkApi: CallFactoryProvider): FeedbackImageUploaderApi {
        return FeedbackImageUploaderApi.create(networkApi.defaultCallFactory)
    }

    public fun providePhotosApi(networkApi: CallFactoryProvider): FeedbacksPhotosApi {
        return FeedbacksPhotosApi.create(networkApi.defaultCallFactory)
    }

    /**
     * FeedbacksApi comes from the by.zalrezo.feedbacks package rather than its backend subpackage,
     * unlike the other clients here.
     */
    public fun provideFeedbacksApi(networkApi: CallFactoryProvider): FeedbacksApi {
        return FeedbacksApi.create(networkApi.defaultCallFactory)
    }

    public fun provideInputIxleViaApi(networkApi: CallFactoryProvider): FeedbackInputIxleViaApi {
        return FeedbackInputIxleViaApi.create(networkApi.defaultCallFactory)
    }
}
