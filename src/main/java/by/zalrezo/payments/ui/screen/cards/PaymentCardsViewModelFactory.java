/*
 * Assembles a PaymentCardsViewModel from seven Dagger providers covering payment info, token cards
 * lookup, card payment, payment options, booking card payment, promocode state and analytics. The
 * constructor and create only keep the providers, so no payment dependency is created until get is
 * called. get resolves all seven in one fixed order and passes them to newInstance, which is the
 * only call to the view model constructor. When that constructor's parameter list changes, the
 * fields, both factory signatures, get and newInstance all have to change together.
 */
package by.zalrezo.payments.ui.screen.cards;

import analytics.AnalyticsTracker;

import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase;
import by.zalrezo.paymentsapi.usecase.GetTokenCardsUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;
import by.zalrezo.paymentsapi.usecase.PaymentOptionsBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;

public final class PaymentCardsViewModelFactory implements Factory<PaymentCardsViewModel> {
    /**
     * Supplies the PaymentInfo that newInstance forwards first, under the parameter name router.
     */
    public final Provider<PaymentInfo> routerProvider;

    /**
     * Supplies the use case the view model receives for loading token cards, forwarded second.
     */
    public final Provider<GetTokenCardsUseCase> getTokenCardsUseCaseProvider;

    public final Provider<PayWithCardUseCase> payWithCardUseCaseProvider;

    /**
     * Supplies the PaymentOptionsBuilder, which newInstance forwards fourth as
     * paymentSettingsUseCase.
     */
    public final Provider<PaymentOptionsBuilder> paymentSettingsUseCaseProvider;

    /**
     * Booking counterpart of the card payment use case, forwarded fifth, right after the options
     * builder rather than next to PayWithCardUseCase.
     */
    public final Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider;

    /**
     * Supplies the PromocodeState, forwarded sixth as resultStore.
     */
    public final Provider<PromocodeState> resultStoreProvider;

    /**
     * Supplies the AnalyticsTracker, forwarded last as logger.
     */
    public final Provider<AnalyticsTracker> loggerProvider;

    public PaymentCardsViewModelFactory(Provider<PaymentInfo> routerProvider,
                                        Provider<GetTokenCardsUseCase> getTokenCardsUseCaseProvider,
                                        Provider<PayWithCardUseCase> payWithCardUseCaseProvider,
                                        Provider<PaymentOptionsBuilder> paymentSettingsUseCaseProvider,
                                        Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider,
                                        Provider<PromocodeState> resultStoreProvider,
                                        Provider<AnalyticsTracker> loggerProvider) {
        this.routerProvider = routerProvider;
        this.getTokenCardsUseCaseProvider = getTokenCardsUseCaseProvider;
        this.payWithCardUseCaseProvider = payWithCardUseCaseProvider;
        this.paymentSettingsUseCaseProvider = paymentSettingsUseCaseProvider;
        this.bookingPayWithCardUseCaseProvider = bookingPayWithCardUseCaseProvider;
        this.resultStoreProvider = resultStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public PaymentCardsViewModel get() {
        return newInstance(
                routerProvider.get(),
                getTokenCardsUseCaseProvider.get(),
                payWithCardUseCaseProvider.get(),
                paymentSettingsUseCaseProvider.get(),
                bookingPayWithCardUseCaseProvider.get(),
                resultStoreProvider.get(),
                loggerProvider.get());
    }

    /**
     * Static alternative to the constructor with the same parameter order. It keeps the providers
     * unresolved and validates none of them.
     */
    public static PaymentCardsViewModelFactory create(Provider<PaymentInfo> routerProvider,
                                                      Provider<GetTokenCardsUseCase> getTokenCardsUseCaseProvider,
                                                      Provider<PayWithCardUseCase> payWithCardUseCaseProvider,
                                                      Provider<PaymentOptionsBuilder> paymentSettingsUseCaseProvider,
                                                      Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider,
                                                      Provider<PromocodeState> resultStoreProvider,
                                                      Provider<AnalyticsTracker> loggerProvider) {
        return new PaymentCardsViewModelFactory(
                routerProvider,
                getTokenCardsUseCaseProvider,
                payWithCardUseCaseProvider,
                paymentSettingsUseCaseProvider,
                bookingPayWithCardUseCaseProvider,
                resultStoreProvider,
                loggerProvider);
    }

    /**
     * Proxies {@link PaymentCardsViewModel#PaymentCardsViewModel(PaymentInfo, GetTokenCardsUseCase,
     * PayWithCardUseCase, PaymentOptionsBuilder, BookingPayWithCardUseCase, PromocodeState,
     * AnalyticsTracker)}.
     */
    public static PaymentCardsViewModel newInstance(PaymentInfo router,
                                                    GetTokenCardsUseCase getTokenCardsUseCase,
                                                    PayWithCardUseCase payWithCardUseCase,
                                                    PaymentOptionsBuilder paymentSettingsUseCase, BookingPayWithCardUseCase bookingPayWithCardUseCase, PromocodeState resultStore,
                                                    AnalyticsTracker logger) {
        // Passes every argument through unchanged and in declaration order. Reordering the view
        // model's constructor parameters means editing this line and the argument list in get
        // together.
        return new PaymentCardsViewModel(router, getTokenCardsUseCase, payWithCardUseCase, paymentSettingsUseCase, bookingPayWithCardUseCase, resultStore, logger);
    }
}
