/*
 * Hand-wired dependency graph for the payment screens. factory() returns a component factory whose
 * create checks its three inputs and builds a PaymentComponentImpl. That constructor fills every
 * provider field in two passes, reading outside services through small adapters over
 * PaymentDependencies. Providers chain into use cases and then view models. viewModelMap gathers
 * the view model providers by class so getViewModelFactory can hand them to
 * ViewModelFactoryProvider. Five use-case bindings are wrapped in DoubleCheck and so are created
 * once per component, while lambda providers build a new object on each get.
 */
package app.payments.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import app.network2.CallFactoryProvider;
import app.payment2.PaymentInfo;
import app.payment2.PromocodeState;
import app.resources.StringProvider;

import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import by.zalrezo.payments.ui.screen.cards.PaymentCardsViewModel;
import by.zalrezo.payments.ui.screen.cards.PaymentCardsViewModelFactory;
import by.zalrezo.payments.ui.screen.confirmation.PaymentConfirmationViewModel;
import by.zalrezo.payments.ui.screen.confirmation.PaymentConfirmationViewModelFactory;
import by.zalrezo.payments.ui.screen.erip.VeltaLioViewModel;
import by.zalrezo.payments.ui.screen.erip.VeltaLioViewModelFactory;
import by.zalrezo.payments.ui.screen.eripBanks.VeltaLioSelectBankViewModel;
import by.zalrezo.payments.ui.screen.eripBanks.VeltaLioSelectBankViewModelFactory;
import by.zalrezo.payments.ui.screen.kufarcard.PaymentsZalrezoCardViewModel;
import by.zalrezo.payments.ui.screen.kufarcard.PaymentsZalrezoCardViewModel_Factory;
import by.zalrezo.payments.ui.screen.kufs.PaymentKufsViewModel;
import by.zalrezo.payments.ui.screen.kufs.PaymentKufsViewModel_Factory;
import by.zalrezo.payments.ui.screen.payments.PaymentViewModel;
import by.zalrezo.payments.ui.screen.payments.PaymentViewModel_Factory;
import by.zalrezo.payments.ui.screen.sms.PaymentSmsViewModel;
import by.zalrezo.payments.ui.screen.sms.PaymentSmsViewModel_Factory;
import by.zalrezo.payments.ui.screen.smsoperator.PaymentSmsOperatorViewModel;
import by.zalrezo.payments.ui.screen.smsoperator.PaymentSmsOperatorViewModel_Factory;
import by.zalrezo.payments.ui.screen.success.PaymentSuccessViewModel;
import by.zalrezo.payments.ui.screen.success.PaymentSuccessViewModel_Factory;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;
import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase;
import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetZalrezoCardDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetZalrezoCardDataUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetKufsDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetKufsDataUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetPaymentsUseCase;
import by.zalrezo.paymentsapi.usecase.GetPaymentsUseCase_Factory;
import by.zalrezo.paymentsapi.usecase.GetProductIdUseCase;
import by.zalrezo.paymentsapi.usecase.GetProductIdUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCase;
import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.GetTokenCardsUseCase;
import by.zalrezo.paymentsapi.usecase.GetTokenCardsUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.GetUpsellUseCase;
import by.zalrezo.paymentsapi.usecase.GetUpsellUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCase;
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.PayWithKufsUseCase;
import by.zalrezo.paymentsapi.usecase.PayWithKufsUseCaseFactory;
import by.zalrezo.paymentsapi.usecase.PaymentOptionsBuilder;
import by.zalrezo.paymentsapi.usecase.PaymentItemsBuilder;
import by.zalrezo.paymentsapi.usecase.PaymentsCoordinator_Factory;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import booking.payment.BookingPaymentViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.AnalyticsTracker;

import payments.widget.KufTransferMapper;
import payments.widget.PaymentCardMapper;
import payments.widget.PaymentGroupBuilder;
import payments.widget.PaymentInfoMapper;
import payments.widget.PaymentPresenter;
import payments.widget.PriceFormatter;
import payments.widget.ResultStateFactory;
import payments.widget.BepaidWidgetConfigMapper;
import payments.widget.PaymentLookup;
import payments.widget.SmsPayInfoMapper;

import java.time.Clock;
import java.util.Map;


public final class PaymentsComponent {
    /**
     * Each call returns a new, stateless factory object, so callers may keep or discard it freely.
     */
    public static PaymentComponent.PaymentComponentFactory factory() {
        return new BePaidUseCaseProvider();
    }

    public static final class BePaidUseCaseProvider implements PaymentComponent.PaymentComponentFactory {
        @Override
        public PaymentComponent create(PaymentInfo paymentInfoParcelable, PromocodeState promocodeState, PaymentDependencies dependencies) {
            // checkBuilderRequirement throws IllegalStateException naming the class when an
            // argument is null, so no component is ever built with a missing input.
            Preconditions.checkBuilderRequirement(paymentInfoParcelable, PaymentInfo.class);
            Preconditions.checkBuilderRequirement(promocodeState, PromocodeState.class);
            Preconditions.checkBuilderRequirement(dependencies, PaymentDependencies.class);
            return new PaymentComponentImpl(dependencies, paymentInfoParcelable, promocodeState);
        }
    }

    /**
     * Holds one provider per binding. The fields are public and non-final, so each stays null
     * until the constructor's init calls assign it, and reading one earlier yields null.
     */
    public static final class PaymentComponentImpl extends PaymentComponent {
        /**
         * Kept for getPaymentRepository; each adapter provider holds its own reference to this
         * same object.
         */
        public final PaymentDependencies dependencies;
        public final PaymentComponentImpl self = this;
        public Provider<Clock> clockProvider;
        public Provider<PaymentCardMapper> paymentCardMapperProvider;
        public Provider<PaymentItemsBuilder> paymentsCoordinatorProvider;
        public Provider<GetTokenCardsUseCase> getTokenCardsUseCaseProvider;
        public Provider<PaymentOptionsBuilder> paymentOptionsBuilderProvider;
        public Provider<MyCardsRepository> myCardsRepositoryProvider;
        public Provider<BookingPayWithCardUseCase> bookingPayWithCardUseCaseProvider;
        public Provider<PaymentCardsViewModel> paymentCardsViewModelProvider;
        public Provider<ResultStateFactory> resultStateFactoryProvider;
        public Provider<GetUpsellUseCase> getUpsellUseCaseProvider;
        public Provider<PaymentSuccessViewModel> paymentSuccessViewModelProvider;
        public Provider<PaymentConfirmationViewModel> paymentConfirmationViewModelProvider;
        public Provider<KufTransferMapper> kufTransferMapperProvider;
        public Provider<GetKufsDataUseCase> getKufsDataUseCaseProvider;
        public Provider<PayWithKufsUseCase> payWithKufsUseCaseProvider;
        public Provider<PaymentKufsViewModel> paymentKufsViewModelProvider;
        public Provider<PaymentGroupBuilder> paymentGroupBuilderProvider;
        public Provider<GetSmsDataUseCase> getSmsDataUseCaseProvider;
        public Provider<PaymentSmsOperatorViewModel> paymentSmsOperatorViewModelProvider;
        public Provider<PaymentSmsViewModel> paymentSmsViewModelProvider;
        public Provider<BookingPaymentViewModel> bookingPaymentViewModelProvider;
        public Provider<GetZalrezoCardDataUseCase> getZalrezoCardDataUseCaseProvider;
        public Provider<PaymentsZalrezoCardViewModel> paymentsZalrezoCardViewModelProvider;
        public Provider<VasRepository> vasRepositoryProvider;
        public Provider<GetProductIdUseCase> getProductIdUseCaseProvider;
        public Provider<PaymentsRepository> paymentsRepositoryProvider;
        public Provider<StringProvider> stringProviderProvider;
        public Provider<LocaleSource> localeSourceProvider;
        public Provider<PriceFormatter> priceFormatterProvider;
        public Provider<PaymentPresenter> paymentPresenterProvider;
        public Provider<DispatcherProvider> dispatcherProviderProvider;
        public Provider<GetPaymentsUseCase> getPaymentsUseCaseProvider;
        public Provider<CallFactoryProvider> callFactoryProviderProvider;
        public Provider<AccountInfo> accountInfoProvider;
        public Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider;
        public Provider<PromocodeState> promocodeStateProvider;
        public Provider<PayWithCardUseCase> payWithCardUseCaseProvider;
        public Provider<PaymentInfo> paymentInfoProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<PaymentViewModel> paymentViewModelProvider;
        public Provider<AppInfo> appInfoProvider;
        public Provider<PaymentInfoMapper> paymentInfoMapperProvider;
        public Provider<GetEripDataUseCase> getEripDataUseCaseProvider;
        public Provider<BookingRepository> bookingRepositoryProvider;
        public Provider<GetBookingEripPaymentDataUseCase> getBookingEripPaymentDataUseCaseProvider;
        public Provider<VeltaLioViewModel> veltaLioViewModelProvider;
        public Provider<VeltaLioSelectBankViewModel> veltaLioSelectBankViewModelProvider;

        /**
         * The two init calls must run in this order. initUseCases passes fields such as
         * bookingRepositoryProvider and promocodeStateProvider into factory create calls, which
         * capture each field's current value. Running it first would hand those factories null.
         */
        public PaymentComponentImpl(PaymentDependencies dependencyProvider,
                                    PaymentInfo paymentInfoParcelable,
                                    PromocodeState promocodeState) {
            this.dependencies = dependencyProvider;

            initProviders(dependencyProvider, paymentInfoParcelable, promocodeState);
            initUseCases(dependencyProvider, paymentInfoParcelable, promocodeState);
        }

        /**
         * Forwards the dependencies object's getDependencies result and throws
         * NullPointerException if it is null. Nothing is cached, so each call asks again.
         */
        @Override
        public FeatureProvider getPaymentRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getDependencies());
        }

        /**
         * Builds a fresh map and a fresh factory on every call. The view model providers inside
         * the map are still the ones assigned at construction.
         */
        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            return ViewModelFactoryProvider.create(viewModelMap());
        }

        /**
         * Factory create calls receive providers by value, so every field passed to one must
         * already be assigned above it; for example, getProductIdUseCaseProvider is set before
         * getPaymentsUseCaseProvider uses it. Lambda providers instead read fields when get runs,
         * so their position does not matter once construction has finished.
         */
        public final void initProviders(PaymentDependencies dependencyProvider, PaymentInfo paymentInfoParcelable,
                                        PromocodeState promocodeState) {
            this.vasRepositoryProvider = new VasRepositoryProvider(dependencyProvider);
            // DoubleCheck keeps the first object created, so every use case and view model of this
            // component that asks this provider gets the same GetProductIdUseCase.
            this.getProductIdUseCaseProvider = DoubleCheck.provider(GetProductIdUseCaseFactory.create(vasRepositoryProvider));
            this.paymentsRepositoryProvider = new PaymentsRepositoryProvider(dependencyProvider);
            this.stringProviderProvider = new ResourcesProvider(dependencyProvider);
            this.localeSourceProvider = new LocaleSourceProvider(dependencyProvider);
            // Lambda providers like this create a new object on every get, each time asking their
            // inputs' providers again. For instance, one paymentPresenterProvider.get builds one
            // PaymentPresenter together with a new PriceFormatter for it.
            this.priceFormatterProvider = () -> new PriceFormatter(stringProviderProvider.get());
            this.paymentPresenterProvider = () -> new PaymentPresenter(stringProviderProvider.get(), localeSourceProvider.get(), priceFormatterProvider.get());
            this.dispatcherProviderProvider = new CoroutinesProvider(dependencyProvider);
            // Cached per component, so all consumers share one GetPaymentsUseCase.
            // getSmsDataUseCaseProvider in initUseCases receives this same cached provider.
            this.getPaymentsUseCaseProvider = DoubleCheck.provider(GetPaymentsUseCase_Factory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, paymentPresenterProvider, dispatcherProviderProvider));
            this.callFactoryProviderProvider = new CallFactoryDependencyProvider(dependencyProvider);
            this.accountInfoProvider = new AccountInfoProvider(dependencyProvider);
            this.payByBePaidUseCaseProvider = PayByBePaidUseCaseFactory.create(callFactoryProviderProvider, accountInfoProvider);
            // InstanceFactory wraps the object passed to create, so every consumer, from use cases
            // to view models, is given that same PromocodeState.
            this.promocodeStateProvider = InstanceFactory.create(promocodeState);
            // A constructor reference passed in place of a provider works because the provider
            // interface has one abstract method, and it builds a new mapper on each get.
            this.payWithCardUseCaseProvider = PayWithCardUseCaseFactory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, BepaidWidgetConfigMapper::new, payByBePaidUseCaseProvider, promocodeStateProvider, dispatcherProviderProvider);
            // Same pattern for the PaymentInfo given to create, which every view model of this
            // component shares.
            this.paymentInfoProvider = InstanceFactory.create(paymentInfoParcelable);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencyProvider);
            // View model providers are not wrapped in DoubleCheck, unlike the five cached use-case
            // bindings.
            this.paymentViewModelProvider = PaymentViewModel_Factory.create(getPaymentsUseCaseProvider, payWithCardUseCaseProvider, paymentInfoProvider, analyticsTrackerProvider, promocodeStateProvider);
            this.appInfoProvider = new AppInfoProvider(dependencyProvider);
            this.paymentInfoMapperProvider = () -> new PaymentInfoMapper(priceFormatterProvider.get(), appInfoProvider.get());
            // This and the next cached use case are both passed to both view model factories
            // below, so those two screens share one instance of each within a component.
            this.getEripDataUseCaseProvider = DoubleCheck.provider(GetEripDataUseCase_Factory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, paymentInfoMapperProvider, promocodeStateProvider, dispatcherProviderProvider));
            this.bookingRepositoryProvider = new BookingRepositoryProvider(dependencyProvider);
            this.getBookingEripPaymentDataUseCaseProvider = DoubleCheck.provider(GetBookingEripPaymentDataUseCase_Factory.create(bookingRepositoryProvider, paymentsRepositoryProvider, paymentInfoMapperProvider, dispatcherProviderProvider));
            this.veltaLioViewModelProvider = VeltaLioViewModelFactory.create(getEripDataUseCaseProvider, getBookingEripPaymentDataUseCaseProvider, paymentInfoProvider, promocodeStateProvider, analyticsTrackerProvider);
            this.veltaLioSelectBankViewModelProvider = VeltaLioSelectBankViewModelFactory.create(paymentInfoProvider, getEripDataUseCaseProvider, getBookingEripPaymentDataUseCaseProvider);
            // Assigned last in this pass but used only in initUseCases, whose
            // paymentCardMapperProvider lambda reads it when get runs.
            this.clockProvider = new ClockProvider(dependencyProvider);
        }

        /**
         * Relies on initProviders having run, because it passes fields from that pass by value
         * into create calls. These include priceFormatterProvider, stringProviderProvider,
         * getProductIdUseCaseProvider, paymentsRepositoryProvider and dispatcherProviderProvider.
         */
        public final void initUseCases(PaymentDependencies dependencyProvider, PaymentInfo paymentInfoParcelable,
                                       PromocodeState promocodeState) {
            // Builds a new PaymentCardMapper on each get, from the Clock the dependencies return
            // at that moment. The same lambda feeds paymentOptionsBuilderProvider and
            // bookingPaymentViewModelProvider.
            this.paymentCardMapperProvider = () -> new PaymentCardMapper(clockProvider.get());
            // The fifth cached binding: one coordinator per component. The token-cards use case
            // factory below receives this cached provider, so any coordinator it obtains is that
            // single instance.
            this.paymentsCoordinatorProvider = DoubleCheck.provider(PaymentsCoordinator_Factory.create(paymentCardMapperProvider, priceFormatterProvider, PaymentLookup::new, stringProviderProvider, promocodeStateProvider, localeSourceProvider));
            this.getTokenCardsUseCaseProvider = GetTokenCardsUseCaseFactory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, paymentsCoordinatorProvider, dispatcherProviderProvider);
            this.paymentOptionsBuilderProvider = () -> new PaymentOptionsBuilder(paymentCardMapperProvider.get(), priceFormatterProvider.get(), stringProviderProvider.get());
            this.myCardsRepositoryProvider = new MyCardsRepositoryProvider(dependencyProvider);
            // Uses bookingRepositoryProvider from initProviders and myCardsRepositoryProvider from
            // the line above, so that adapter must be assigned first.
            this.bookingPayWithCardUseCaseProvider = BookingPayWithCardUseCase_Factory.create(bookingRepositoryProvider, myCardsRepositoryProvider, payByBePaidUseCaseProvider, BepaidWidgetConfigMapper::new, dispatcherProviderProvider);
            // payWithCardUseCaseProvider is the same provider handed to the main payment,
            // confirmation, SMS-operator and card-data view models.
            this.paymentCardsViewModelProvider = PaymentCardsViewModelFactory.create(paymentInfoProvider, getTokenCardsUseCaseProvider, payWithCardUseCaseProvider, paymentOptionsBuilderProvider, bookingPayWithCardUseCaseProvider, promocodeStateProvider, analyticsTrackerProvider);
            this.resultStateFactoryProvider = () -> new ResultStateFactory(priceFormatterProvider.get(), stringProviderProvider.get());
            this.getUpsellUseCaseProvider = GetUpsellUseCaseFactory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, resultStateFactoryProvider, dispatcherProviderProvider);
            this.paymentSuccessViewModelProvider = PaymentSuccessViewModel_Factory.create(paymentInfoProvider, getUpsellUseCaseProvider, analyticsTrackerProvider);
            this.paymentConfirmationViewModelProvider = PaymentConfirmationViewModelFactory.create(paymentInfoProvider, payWithCardUseCaseProvider, bookingPayWithCardUseCaseProvider, promocodeStateProvider, analyticsTrackerProvider);
            this.kufTransferMapperProvider = () -> new KufTransferMapper(stringProviderProvider.get());
            // PaymentLookup::new yields a fresh lookup per get. The same constructor reference
            // also goes to the coordinator, the pay-with-kufs use case and the SMS data use case,
            // so each gets separate instances.
            this.getKufsDataUseCaseProvider = GetKufsDataUseCase_Factory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, PaymentLookup::new, priceFormatterProvider, kufTransferMapperProvider, vasRepositoryProvider, promocodeStateProvider, dispatcherProviderProvider);
            this.payWithKufsUseCaseProvider = PayWithKufsUseCaseFactory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, PaymentLookup::new, vasRepositoryProvider, promocodeStateProvider, dispatcherProviderProvider);
            this.paymentKufsViewModelProvider = PaymentKufsViewModel_Factory.create(getKufsDataUseCaseProvider, payWithKufsUseCaseProvider, paymentInfoProvider, promocodeStateProvider, analyticsTrackerProvider);
            this.paymentGroupBuilderProvider = () -> new PaymentGroupBuilder(priceFormatterProvider.get());
            // Receives the cached getPaymentsUseCaseProvider, the same one the main payment view
            // model is given.
            this.getSmsDataUseCaseProvider = GetSmsDataUseCaseFactory.create(getProductIdUseCaseProvider, getPaymentsUseCaseProvider, paymentsRepositoryProvider, SmsPayInfoMapper::new, priceFormatterProvider, paymentPresenterProvider, PaymentLookup::new, paymentGroupBuilderProvider, promocodeStateProvider, dispatcherProviderProvider);
            this.paymentSmsOperatorViewModelProvider = PaymentSmsOperatorViewModel_Factory.create(paymentInfoProvider, payWithCardUseCaseProvider, getSmsDataUseCaseProvider, promocodeStateProvider, analyticsTrackerProvider);
            this.paymentSmsViewModelProvider = PaymentSmsViewModel_Factory.create(paymentInfoProvider, getSmsDataUseCaseProvider, promocodeStateProvider, analyticsTrackerProvider);
            // Built by a lambda rather than a factory class: each get reads the shared PaymentInfo
            // and a new PaymentCardMapper.
            this.bookingPaymentViewModelProvider = () -> new BookingPaymentViewModel(paymentInfoProvider.get(), paymentCardMapperProvider.get());
            this.getZalrezoCardDataUseCaseProvider = GetZalrezoCardDataUseCase_Factory.create(getProductIdUseCaseProvider, paymentsRepositoryProvider, priceFormatterProvider, dispatcherProviderProvider);
            this.paymentsZalrezoCardViewModelProvider = PaymentsZalrezoCardViewModel_Factory.create(paymentInfoProvider, getZalrezoCardDataUseCaseProvider, payWithCardUseCaseProvider, priceFormatterProvider);
        }

        /**
         * Maps each of the eleven view model classes to its provider, and MapBuilder is presized
         * to that count. The raw Provider casts are needed because a provider of a concrete view
         * model is not a Provider<ViewModel> under Java's invariant generics.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(11).put(PaymentViewModel.class, (Provider) paymentViewModelProvider).put(VeltaLioViewModel.class, (Provider) veltaLioViewModelProvider).put(VeltaLioSelectBankViewModel.class, (Provider) veltaLioSelectBankViewModelProvider).put(PaymentCardsViewModel.class, (Provider) paymentCardsViewModelProvider).put(PaymentSuccessViewModel.class, (Provider) paymentSuccessViewModelProvider).put(PaymentConfirmationViewModel.class, (Provider) paymentConfirmationViewModelProvider).put(PaymentKufsViewModel.class, (Provider) paymentKufsViewModelProvider).put(PaymentSmsOperatorViewModel.class, (Provider) paymentSmsOperatorViewModelProvider).put(PaymentSmsViewModel.class, (Provider) paymentSmsViewModelProvider).put(BookingPaymentViewModel.class, (Provider) bookingPaymentViewModelProvider).put(PaymentsZalrezoCardViewModel.class, (Provider) paymentsZalrezoCardViewModelProvider).build();
        }

        /**
         * Adapters like this one hold the dependencies object and read from it on every get,
         * without caching. checkNotNullFromComponent throws NullPointerException if the getter
         * returns null, so a missing dependency surfaces at the point of use rather than at
         * construction.
         */
        public static final class VasRepositoryProvider implements Provider<VasRepository> {
            public final PaymentDependencies dependencies;

            public VasRepositoryProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public VasRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getVasRepository());
            }
        }

        public static final class PaymentsRepositoryProvider implements Provider<PaymentsRepository> {
            public final PaymentDependencies dependencies;

            public PaymentsRepositoryProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public PaymentsRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getPaymentsRepository());
            }
        }

        public static final class ResourcesProvider implements Provider<StringProvider> {
            public final PaymentDependencies dependencies;

            public ResourcesProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        public static final class LocaleSourceProvider implements Provider<LocaleSource> {
            public final PaymentDependencies dependencies;

            public LocaleSourceProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource());
            }
        }

        public static final class CoroutinesProvider implements Provider<DispatcherProvider> {
            public final PaymentDependencies dependencies;

            public CoroutinesProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDispatcherProvider());
            }
        }

        public static final class CallFactoryDependencyProvider implements Provider<CallFactoryProvider> {
            public final PaymentDependencies dependencies;

            public CallFactoryDependencyProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public CallFactoryProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCallFactoryProvider());
            }
        }

        public static final class AccountInfoProvider implements Provider<AccountInfo> {
            public final PaymentDependencies dependencies;

            public AccountInfoProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAccountInfo());
            }
        }

        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final PaymentDependencies dependencies;

            public AnalyticsTrackerProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
            }
        }

        public static final class AppInfoProvider implements Provider<AppInfo> {
            public final PaymentDependencies dependencies;

            public AppInfoProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public AppInfo get() {
                return Preconditions.checkNotNullFromComponent(dependencies.appInfo());
            }
        }

        public static final class BookingRepositoryProvider implements Provider<BookingRepository> {
            public final PaymentDependencies dependencies;

            public BookingRepositoryProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public BookingRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBookingRepository());
            }
        }

        /**
         * Supplies the Clock for each new PaymentCardMapper. Because it reads the dependency on
         * every get, a source that returns different clocks gives mappers different clocks.
         */
        public static final class ClockProvider implements Provider<Clock> {
            public final PaymentDependencies dependencies;

            public ClockProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public Clock get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getClock());
            }
        }

        public static final class MyCardsRepositoryProvider implements Provider<MyCardsRepository> {
            public final PaymentDependencies dependencies;

            public MyCardsRepositoryProvider(PaymentDependencies dependencyProvider) {
                this.dependencies = dependencyProvider;
            }

            @Override
            public MyCardsRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMyCardsRepository());
            }
        }
    }
}
