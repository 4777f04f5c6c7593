/*
 * Builds VeltaLioSelectBankViewModel for Dagger from three providers: payment info and the two
 * ERIP data use cases. Unlike the ERIP screen factory, it takes no promocode state and no
 * analytics tracker. The constructor and create store the providers only. get resolves them in
 * field order and passes the values to newInstance, the single call to the view model constructor.
 */
package by.zalrezo.payments.ui.screen.eripBanks;

import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PaymentInfo;

/**
 * Builds VeltaLioSelectBankViewModel. Here PaymentInfo comes first, unlike the ERIP screen
 * factory.
 */
public final class VeltaLioSelectBankViewModelFactory implements Factory<VeltaLioSelectBankViewModel> {
    public final Provider<PaymentInfo> routerProvider;

    /**
     * Supplies the general ERIP data use case, forwarded second.
     */
    public final Provider<GetEripDataUseCase> getEripDataUseCaseProvider;

    /**
     * Supplies the booking ERIP payment data use case, forwarded last.
     */
    public final Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider;

    public VeltaLioSelectBankViewModelFactory(Provider<PaymentInfo> routerProvider,
                                                 Provider<GetEripDataUseCase> getEripDataUseCaseProvider,
                                                 Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.getEripDataUseCaseProvider = getEripDataUseCaseProvider;
        this.getBookingEripPaymentDataUseCaseProvider = getBookingEripPaymentDataUseCaseProvider;
    }

    @Override
    public VeltaLioSelectBankViewModel get() {
        return newInstance(
                routerProvider.get(),
                getEripDataUseCaseProvider.get(),
                getBookingEripPaymentDataUseCaseProvider.get());
    }

    /**
     * Matches the constructor's parameters and order, and keeps the providers unresolved.
     */
    public static VeltaLioSelectBankViewModelFactory create(Provider<PaymentInfo> routerProvider,
                                                               Provider<GetEripDataUseCase> getEripDataUseCaseProvider,
                                                               Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider) {
        return new VeltaLioSelectBankViewModelFactory(
                routerProvider,
                getEripDataUseCaseProvider,
                getBookingEripPaymentDataUseCaseProvider);
    }

    /**
     * Proxies {@link VeltaLioSelectBankViewModel#VeltaLioSelectBankViewModel(PaymentInfo,
     * GetEripDataUseCase, GetBookingEripPaymentDataUseCase)}.
     */
    public static VeltaLioSelectBankViewModel newInstance(PaymentInfo router,
                                                             GetEripDataUseCase getEripDataUseCase,
                                                             GetBookingEripPaymentDataUseCase getBookingEripPaymentDataUseCase) {
        // Passes the three arguments through unchanged, in the constructor's declared order.
        return new VeltaLioSelectBankViewModel(router, getEripDataUseCase, getBookingEripPaymentDataUseCase);
    }
}
