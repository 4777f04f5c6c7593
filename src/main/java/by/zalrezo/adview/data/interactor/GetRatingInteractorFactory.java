/*
 * Builds GetRatingInteractor objects from a FeedbacksApi provider and a FeedbackMapper provider.
 * get() resolves both, the API first, and newInstance forwards them to the interactor constructor.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.feedbacks.FeedbacksApi;
import app.nl.FeedbackMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRatingInteractorFactory implements Factory<GetRatingInteractor> {
    public final Provider<FeedbacksApi> feedbacksApiProvider;

    /**
     * Supplies a FeedbackMapper, which newInstance passes as the second argument under the name
     * ratingRepository.
     */
    public final Provider<FeedbackMapper> ratingRepositoryProvider;

    public GetRatingInteractorFactory(Provider<FeedbacksApi> feedbacksApiProvider,
        Provider<FeedbackMapper> ratingRepositoryProvider) {
        this.feedbacksApiProvider = feedbacksApiProvider;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
    }

    public static GetRatingInteractorFactory create(Provider<FeedbacksApi> feedbacksApiProvider,
        Provider<FeedbackMapper> ratingRepositoryProvider) {
        return new GetRatingInteractorFactory(feedbacksApiProvider, ratingRepositoryProvider);
    }

    /**
     * Static path for callers that already hold both dependencies, so no provider is touched.
     */
    public static GetRatingInteractor newInstance(FeedbacksApi feedbacksApi,
        FeedbackMapper ratingRepository) {
        return new GetRatingInteractor(feedbacksApi, ratingRepository);
    }

    @Override
    public GetRatingInteractor get() {
        return newInstance(feedbacksApiProvider.get(), ratingRepositoryProvider.get());
    }
}
