/*
 * Creates GetReplyTimeUseCase instances by resolving the single ReplyTimeApi provider on each
 * get() and passing the API to the use case constructor through newInstance.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.ReplyTimeApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetReplyTimeUseCaseFactory implements Factory<GetReplyTimeUseCase> {
    public final Provider<ReplyTimeApi> replyTimeApiProvider;

    public GetReplyTimeUseCaseFactory(Provider<ReplyTimeApi> replyTimeApiProvider) {
        this.replyTimeApiProvider = replyTimeApiProvider;
    }

    public static GetReplyTimeUseCaseFactory create(Provider<ReplyTimeApi> replyTimeApiProvider) {
        return new GetReplyTimeUseCaseFactory(replyTimeApiProvider);
    }

    /**
     * Can be called directly with an existing ReplyTimeApi, bypassing the stored provider.
     */
    public static GetReplyTimeUseCase newInstance(ReplyTimeApi replyTimeApi) {
        return new GetReplyTimeUseCase(replyTimeApi);
    }

    @Override
    public GetReplyTimeUseCase get() {
        return newInstance(replyTimeApiProvider.get());
    }
}
