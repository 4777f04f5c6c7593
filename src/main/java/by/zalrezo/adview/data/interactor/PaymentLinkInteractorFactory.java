/*
 * Builds PaymentLinkInteractor objects from a PaymentLinkApi provider and an AppInfo provider.
 * get() resolves the API first and then the app info, and newInstance forwards both to the
 * interactor constructor.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentLinkInteractorFactory implements Factory<PaymentLinkInteractor> {
    public final Provider<PaymentLinkApi> paymentLinkApiProvider;

    /**
     * Supplies AppInfo, which becomes the interactor's second constructor argument.
     */
    public final Provider<AppInfo> appInfoProvider;

    public PaymentLinkInteractorFactory(Provider<PaymentLinkApi> paymentLinkApiProvider,
        Provider<AppInfo> appInfoProvider) {
        this.paymentLinkApiProvider = paymentLinkApiProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static PaymentLinkInteractorFactory create(
        Provider<PaymentLinkApi> paymentLinkApiProvider, Provider<AppInfo> appInfoProvider) {
        return new PaymentLinkInteractorFactory(paymentLinkApiProvider, appInfoProvider);
    }

    /**
     * Usable directly when both dependencies are already available, with no provider lookup.
     */
    public static PaymentLinkInteractor newInstance(PaymentLinkApi paymentLinkApi,
        AppInfo appInfo) {
        return new PaymentLinkInteractor(paymentLinkApi, appInfo);
    }

    @Override
    public PaymentLinkInteractor get() {
        return newInstance(paymentLinkApiProvider.get(), appInfoProvider.get());
    }
}
