/*
 * Builds a PaymentConfirmationViewModel from five Dagger providers: payment info, card payment,
 * booking card payment, promocode state and analytics. Compared with the cards factory, the token
 * cards and payment options dependencies are absent, but the remaining five keep the same relative
 * order. The providers are stored untouched, and get resolves each one per call before handing the
 * values to newInstance, the only caller of the view model constructor.
 */
package by.zalrezo.payments.ui.screen.confirmation;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

public final class PaymentConfirmationViewModelFactory implements Factory<PaymentConfirmationViewModel> {
    /**
     * Supplies the PaymentInfo, forwarded first as router.
     */
    public final Provider<PaymentInfo> routerProvider;

    public final Provider<PayWithCardUseCase> payWithCardUseCaseProvider;

    /**
     * Supplies the booking card payment use case, forwarded third, directly after the plain card
     * payment use case.
     */
    public final Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider;

    /**
     * Supplies the PromocodeState, forwarded fourth as resultStore.
     */
    public final Provider<PromocodeState> resultStoreProvider;

    /**
     * Supplies the AnalyticsTracker, forwarded last as logger.
     */
    public final Provider<AnalyticsTracker> loggerProvider;

    public PaymentConfirmationViewModelFactory(Provider<PaymentInfo> routerProvider,
                                               Provider<PayWithCardUseCase> payWithCardUseCaseProvider,
                                               Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider,
                                               Provider<PromocodeState> resultStoreProvider,
                                               Provider<AnalyticsTracker> loggerProvider) {
        this.routerProvider = routerProvider;
        this.payWithCardUseCaseProvider = payWithCardUseCaseProvider;
        this.bookingPayWithCardUseCaseProvider = bookingPayWithCardUseCaseProvider;
        this.resultStoreProvider = resultStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public PaymentConfirmationViewModel get() {
        return newInstance(
                routerProvider.get(),
                payWithCardUseCaseProvider.get(),
                bookingPayWithCardUseCaseProvider.get(),
                resultStoreProvider.get(),
                loggerProvider.get());
    }

    /**
     * Same parameters and order as the constructor. It stores the providers without resolving or
     * checking them.
     */
    public static PaymentConfirmationViewModelFactory create(Provider<PaymentInfo> routerProvider,
                                                             Provider<PayWithCardUseCase> payWithCardUseCaseProvider,
                                                             Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider,
                                                             Provider<PromocodeState> resultStoreProvider,
                                                             Provider<AnalyticsTracker> loggerProvider) {
        return new PaymentConfirmationViewModelFactory(
                routerProvider,
                payWithCardUseCaseProvider,
                bookingPayWithCardUseCaseProvider,
                resultStoreProvider,
                loggerProvider);
    }

    /**
     * Proxies {@link PaymentConfirmationViewModel#PaymentConfirmationViewModel(PaymentInfo,
     * PayWithCardUseCase, BookingPayWithCardUseCase, PromocodeState, AnalyticsTracker)}.
     */
    public static PaymentConfirmationViewModel newInstance(PaymentInfo router,
                                                           PayWithCardUseCase payWithCardUseCase,
                                                           BookingPayWithCardUseCase bookingPayWithCardUseCase, PromocodeState resultStore,
                                                           AnalyticsTracker logger) {
        // Forwards the five arguments unchanged. Their order here must match the view model
        // constructor's declaration.
        return new PaymentConfirmationViewModel(router, payWithCardUseCase, bookingPayWithCardUseCase, resultStore, logger);
    }
}
