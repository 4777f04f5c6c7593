/*
 * Dagger factory for ReplyTimeApi that hands a CallFactoryProvider and a MoshiProvider to
 * AdViewModule.INSTANCE.provideReplyTimeApi. The constructor and create() only store the two
 * providers; get() resolves them, sessionProvider first and then tokenProvider, and passes the
 * values to provideInstance.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.ReplyTimeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.moshi.MoshiProvider;

public final class ReplyTimeApiFactory implements Factory<ReplyTimeApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public final Provider<MoshiProvider> tokenProvider;

    public ReplyTimeApiFactory(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ReplyTimeApiFactory create(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        return new ReplyTimeApiFactory(sessionProvider, tokenProvider);
    }

    public static ReplyTimeApi provideInstance(
            CallFactoryProvider sessionProvider, MoshiProvider tokenProvider) {
        // checkNotNullFromProvides throws if provideReplyTimeApi returns null, so get() never
        // yields null.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideReplyTimeApi(sessionProvider,
                tokenProvider));
    }

    @Override
    public ReplyTimeApi get() {
        return provideInstance(sessionProvider.get(), tokenProvider.get());
    }
}
