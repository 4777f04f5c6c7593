/*
 * Creates VeltaLioViewModel instances for Dagger from five providers: two ERIP data use cases,
 * payment info, promocode state and an analytics tracker. The providers are held unresolved until
 * get, which asks each for a value in field order and forwards the values to newInstance.
 * newInstance is the only caller of the view model constructor, so that is where a constructor
 * change first has to be reflected.
 */
package by.zalrezo.payments.ui.screen.erip;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

/**
 * Builds VeltaLioViewModel. Unlike the card factories, the ERIP use cases come first and
 * PaymentInfo third.
 */
public final class VeltaLioViewModelFactory implements Factory<VeltaLioViewModel> {
    /**
     * Supplies the general ERIP data use case, forwarded first.
     */
    public final Provider<GetEripDataUseCase> getEripDataUseCaseProvider;

    /**
     * Supplies the booking-specific ERIP payment data use case, forwarded second.
     */
    public final Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider;

    /**
     * Supplies the PaymentInfo, forwarded third as router.
     */
    public final Provider<PaymentInfo> routerProvider;

    /**
     * Supplies the PromocodeState, forwarded fourth as resultStore.
     */
    public final Provider<PromocodeState> resultStoreProvider;

    /**
     * Supplies the AnalyticsTracker, forwarded last as logger.
     */
    public final Provider<AnalyticsTracker> loggerProvider;

    public VeltaLioViewModelFactory(Provider<GetEripDataUseCase> getEripDataUseCaseProvider,
                                       Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider,
                                       Provider<PaymentInfo> routerProvider,
                                       Provider<PromocodeState> resultStoreProvider,
                                       Provider<AnalyticsTracker> loggerProvider) {
        this.getEripDataUseCaseProvider = getEripDataUseCaseProvider;
        this.getBookingEripPaymentDataUseCaseProvider = getBookingEripPaymentDataUseCaseProvider;
        this.routerProvider = routerProvider;
        this.resultStoreProvider = resultStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call produces a new VeltaLioViewModel. Providers are queried left to right, so a
     * provider that throws prevents both the later lookups and the construction.
     */
    @Override
    public VeltaLioViewModel get() {
        // Argument order mirrors the VeltaLioViewModel constructor; keep the two in step.
        return newInstance(
                getEripDataUseCaseProvider.get(),
                getBookingEripPaymentDataUseCaseProvider.get(),
                routerProvider.get(),
                resultStoreProvider.get(),
                loggerProvider.get());
    }

    /**
     * Static twin of the constructor with identical parameter order. It performs no null checks
     * and resolves nothing.
     */
    public static VeltaLioViewModelFactory create(Provider<GetEripDataUseCase> getEripDataUseCaseProvider,
                                                     Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider,
                                                     Provider<PaymentInfo> routerProvider,
                                                     Provider<PromocodeState> resultStoreProvider,
                                                     Provider<AnalyticsTracker> loggerProvider) {
        return new VeltaLioViewModelFactory(
                getEripDataUseCaseProvider,
                getBookingEripPaymentDataUseCaseProvider,
                routerProvider,
                resultStoreProvider,
                loggerProvider);
    }

    /**
     * Proxies {@link VeltaLioViewModel#VeltaLioViewModel(GetEripDataUseCase,
     * GetBookingEripPaymentDataUseCase, PaymentInfo, PromocodeState, AnalyticsTracker)}.
     */
    public static VeltaLioViewModel newInstance(GetEripDataUseCase getEripDataUseCase,
                                                   GetBookingEripPaymentDataUseCase getBookingEripPaymentDataUseCase, PaymentInfo router,
                                                   PromocodeState resultStore, AnalyticsTracker logger) {
        // Hands the arguments to the constructor unchanged. Adding or reordering a parameter
        // requires matching edits to the fields, both factory signatures and get.
        return new VeltaLioViewModel(getEripDataUseCase, getBookingEripPaymentDataUseCase, router, resultStore, logger);
    }
}
