/*
 * Dagger factory for PaymentLinkApi: AdViewModule.INSTANCE.providePaymentLinkApi builds it from
 * the CallFactoryProvider held in sessionProvider and the MoshiProvider held in tokenProvider. The
 * static provideInstance accepts already resolved values, while get() resolves both providers
 * first.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.moshi.MoshiProvider;

public final class PaymentLinkApiFactory implements Factory<PaymentLinkApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public final Provider<MoshiProvider> tokenProvider;

    public PaymentLinkApiFactory(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static PaymentLinkApiFactory create(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        return new PaymentLinkApiFactory(sessionProvider, tokenProvider);
    }

    public static PaymentLinkApi provideInstance(
            CallFactoryProvider sessionProvider, MoshiProvider tokenProvider) {
        // checkNotNullFromProvides turns a null module result into an immediate exception.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.providePaymentLinkApi(sessionProvider,
                tokenProvider));
    }

    @Override
    public PaymentLinkApi get() {
        // Both providers are resolved on every call, and whether the same API comes back depends
        // on the providers passed in.
        return provideInstance(sessionProvider.get(), tokenProvider.get());
    }
}
