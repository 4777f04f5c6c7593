/*
 * Implements PaymentsComponent for two sets of payment screens: the limits screens of
 * by.zalrezo.payments.limits and the SMS screens of by.zalrezo.payments.ui.sms. Each set has its
 * own PaymentApi and repositories, built once per component from the dependencies' default call
 * factory and dispatcher provider. Only AppPreferences and PaymentsTracker are shared across both
 * sets. factory().create rejects null dependencies, and the constructor fills every provider field
 * before any inject can run. Each inject writes the fragment's fields directly: a new view model
 * factory over a five-entry map, plus the component's one tracker for every fragment except the
 * card one.
 */
package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network2.CallFactoryProvider;
import app.payments.di.PaymentDependencies;
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.payments.limits.backend.PaymentApi;
import by.zalrezo.payments.limits.ui.card.CardPaymentFragment;
import by.zalrezo.payments.limits.ui.card.CardPaymentVM;
import by.zalrezo.payments.limits.ui.sms.MobileOperatorsFragment;
import by.zalrezo.payments.limits.ui.sms.MobileOperatorsVM;
import by.zalrezo.payments.limits.ui.sms.SmsPaymentFragment;
import by.zalrezo.payments.limits.ui.sms.SmsPaymentVM;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import limitsdata.PaymentLimitsRepository;
import repository.MobileOperatorsRepository;
import repository.PaymentRepository;
import tracking.PaymentsTracker;

import java.util.Map;

/**
 * Builds the payment screens' providers from PaymentsFeatureDependencies: the payment API on the
 * app's default call factory, the repositories over it, and one provider per screen view model.
 */
public final class DaggerPaymentsComponent {
  private DaggerPaymentsComponent() {
  }

  /**
   * Returns a new Factory per call. Each create() gives a component with its own memoized APIs,
   * repositories, preferences and tracker.
   */
  public static PaymentsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PaymentsComponent.Factory {
    @Override
    public PaymentsComponent create(PaymentDependencies dependencies) {
      // Null dependencies fail here at creation, not at the first provider get().
      Preconditions.checkNotNull(dependencies);
      return new PaymentsComponentImpl(dependencies);
    }
  }

  private static final class PaymentsComponentImpl extends PaymentsComponent {
    private final PaymentDependencies dependencies;
    private Provider<CallFactoryProvider> callFactoryProvider;
    /**
     * Not memoized: each of the four repositories calls get() on it once when that memoized
     * repository is first built, so getDispatcherProvider() is asked at most four times.
     */
    private Provider<DispatcherProvider> dispatcherProvider;
    /**
     * This is the limits screens' API. The operators, limits and card repositories below all share
     * this one instance.
     */
    private Provider<PaymentApi> paymentApiProvider;
    private Provider<MobileOperatorsRepository> mobileOperatorsRepositoryProvider;
    private Provider<PaymentLimitsRepository> paymentLimitsRepositoryProvider;
    /**
     * This holds payments.PaymentRepository, which the card view model gets. It is a different
     * class from the imported repository.PaymentRepository held by smsPaymentRepositoryProvider.
     */
    private Provider<payments.PaymentRepository> paymentRepositoryProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<PaymentsTracker> paymentsTrackerProvider;
    private Provider<MobileOperatorsVM> mobileOperatorsVMProvider;
    private Provider<SmsPaymentVM> smsPaymentVMProvider;
    private Provider<CardPaymentVM> cardPaymentVMProvider;
    /**
     * This is a second API from a different PaymentApi class, reached only through the ui.sms view
     * models' repository.
     */
    private Provider<by.zalrezo.payments.backend.PaymentApi> smsPaymentApiProvider;
    private Provider<PaymentRepository> smsPaymentRepositoryProvider;
    private Provider<by.zalrezo.payments.ui.sms.MobileOperatorsVM> smsOperatorsVMProvider;
    private Provider<by.zalrezo.payments.ui.sms.SmsPaymentVM> smsCodeVMProvider;

    private PaymentsComponentImpl(PaymentDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam);
    }

    /**
     * The API, the repositories, the preferences and the tracker are made once per component; each
     * view model provider makes a new view model on every get().
     */
    private void initialize(final PaymentDependencies dependenciesParam) {
      this.callFactoryProvider = new CallFactoryProviderProvider(dependenciesParam);
      this.dispatcherProvider = new DispatcherProviderProvider(dependenciesParam);
      this.paymentApiProvider = DoubleCheck.provider(() -> PaymentApi.Companion.createApi(
          callFactoryProvider.get().getDefaultCallFactory()));
      this.mobileOperatorsRepositoryProvider = DoubleCheck.provider(() -> new MobileOperatorsRepository(
          paymentApiProvider.get(), dispatcherProvider.get()));
      this.paymentLimitsRepositoryProvider = DoubleCheck.provider(() -> new PaymentLimitsRepository(
          paymentApiProvider.get(), dispatcherProvider.get()));
      this.paymentRepositoryProvider = DoubleCheck.provider(() -> new payments.PaymentRepository(
          paymentApiProvider.get(), dispatcherProvider.get()));
      // getContext() is read at the first get(), not when the component is made. A null context
      // throws at that point. Memoizing here gives both SMS view model kinds the same preferences
      // object within this component.
      this.appPreferencesProvider = DoubleCheck.provider(() -> AppPreferences.Companion.getInstance(
          Preconditions.checkNotNullFromComponent(dependenciesParam.getContext())));
      // One tracker per component, so all four tracked fragments injected by it share one
      // instance.
      this.paymentsTrackerProvider = DoubleCheck.provider(() -> new PaymentsTracker());
      this.mobileOperatorsVMProvider = () -> new MobileOperatorsVM(mobileOperatorsRepositoryProvider.get());
      // Like its ui.sms counterpart further down, this view model takes the shared AppPreferences,
      // so both screen sets read one preferences object.
      this.smsPaymentVMProvider = () -> new SmsPaymentVM(paymentLimitsRepositoryProvider.get(), appPreferencesProvider.get());
      this.cardPaymentVMProvider = () -> new CardPaymentVM(paymentRepositoryProvider.get());
      // Built lazily and apart from paymentApiProvider, so a component that only serves limits
      // screens never creates this API, and the reverse.
      this.smsPaymentApiProvider = DoubleCheck.provider(() -> by.zalrezo.payments.backend.PaymentApi.Companion.create(
          callFactoryProvider.get().getDefaultCallFactory()));
      this.smsPaymentRepositoryProvider = DoubleCheck.provider(() -> new PaymentRepository(
          smsPaymentApiProvider.get(), dispatcherProvider.get()));
      // Both ui.sms view models share the one repository from smsPaymentRepositoryProvider. The
      // limits screens instead split operators and limits into two repositories over their API.
      this.smsOperatorsVMProvider = () -> new by.zalrezo.payments.ui.sms.MobileOperatorsVM(smsPaymentRepositoryProvider.get());
      this.smsCodeVMProvider = () -> new by.zalrezo.payments.ui.sms.SmsPaymentVM(smsPaymentRepositoryProvider.get(), appPreferencesProvider.get());
    }

    @Override
    public void inject(CardPaymentFragment fragment) {
      injectCardPaymentFragment(fragment);
    }

    @Override
    public void inject(MobileOperatorsFragment fragment) {
      injectMobileOperatorsFragment(fragment);
    }

    @Override
    public void inject(SmsPaymentFragment fragment) {
      injectSmsPaymentFragment(fragment);
    }

    /**
     * Overloads are picked by the fragment's static type. The ui.sms classes share simple names
     * with the limits classes, so here they are written with full package names.
     */
    @Override
    public void inject(by.zalrezo.payments.ui.sms.MobileOperatorsFragment fragment) {
      injectMobileOperatorsFragment2(fragment);
    }

    @Override
    public void inject(by.zalrezo.payments.ui.sms.SmsPaymentFragment fragment) {
      injectSmsPaymentFragment2(fragment);
    }

    private CardPaymentFragment injectCardPaymentFragment(CardPaymentFragment instance) {
      // The card fragment gets only the factory; no tracker is set on it.
      instance.viewModelFactory = viewModelFactory();
      return instance;
    }

    private MobileOperatorsFragment injectMobileOperatorsFragment(MobileOperatorsFragment instance) {
      // Fields are assigned directly, so they must be public on the fragment. Each call builds a
      // new factory whose entries still reach this component's memoized repositories.
      instance.viewModelFactory = viewModelFactory();
      instance.tracker = paymentsTrackerProvider.get();
      return instance;
    }

    private SmsPaymentFragment injectSmsPaymentFragment(SmsPaymentFragment instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.tracker = paymentsTrackerProvider.get();
      return instance;
    }

    private by.zalrezo.payments.ui.sms.MobileOperatorsFragment injectMobileOperatorsFragment2(
        by.zalrezo.payments.ui.sms.MobileOperatorsFragment instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.tracker = paymentsTrackerProvider.get();
      return instance;
    }

    private by.zalrezo.payments.ui.sms.SmsPaymentFragment injectSmsPaymentFragment2(
        by.zalrezo.payments.ui.sms.SmsPaymentFragment instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.tracker = paymentsTrackerProvider.get();
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelFactoryMap() {
      // There are five keys. The limits and ui.sms view models share simple names but are distinct
      // classes, so each maps to its own provider. The capacity 5 matches the entries.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5)
          .put(MobileOperatorsVM.class, (Provider) mobileOperatorsVMProvider)
          .put(SmsPaymentVM.class, (Provider) smsPaymentVMProvider)
          .put(CardPaymentVM.class, (Provider) cardPaymentVMProvider)
          .put(by.zalrezo.payments.ui.sms.MobileOperatorsVM.class, (Provider) smsOperatorsVMProvider)
          .put(by.zalrezo.payments.ui.sms.SmsPaymentVM.class, (Provider) smsCodeVMProvider)
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory and map are built on every inject call. Only the providers inside them are
      // shared.
      return new ZalrezoViewModelProvider(viewModelFactoryMap());
    }

    private static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {
      private final PaymentDependencies dependencies;

      CallFactoryProviderProvider(PaymentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CallFactoryProvider get() {
        // Reads through to the dependencies on each get(), with a non-null check. It runs at most
        // once per API because it is called only inside their memoized lambdas.
        return Preconditions.checkNotNullFromComponent(dependencies.getCallFactoryProvider());
      }
    }

    private static final class DispatcherProviderProvider implements Provider<DispatcherProvider> {
      private final PaymentDependencies dependencies;

      DispatcherProviderProvider(PaymentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DispatcherProvider get() {
        // Reads through to the dependencies on each get(); a null dispatcher provider throws here
        // when a repository is first built.
        return Preconditions.checkNotNullFromComponent(dependencies.getDispatcherProvider());
      }
    }
  }
}
