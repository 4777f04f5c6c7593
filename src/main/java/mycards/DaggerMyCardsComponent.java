/*
 * Builds the object graph for the my-cards screen from a MyCardsFeatureDependencies instance
 * supplied by the host. Factory.create checks that instance and constructs MyCardsComponentImpl.
 * Its initialize method wires providers: small adapter classes read each outside dependency from
 * appComponent, and generated factories combine them into repository, use-case and view-model
 * providers. injectActivity gives the activity a ViewModelProvider.Factory backed by a one-entry
 * map, plus a mediator taken from the dependencies. Of the providers shown, only the MFA state
 * repository provider is wrapped in SingleCheck.
 */
package mycards;

import app.account.AccountInfo;
import analytics.AnalyticsTracker;
import card.brand.CardBrandMapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.backend.MfaApi;
import by.zalrezo.mfa.base.data.MfaStateRepository;
import by.zalrezo.mfa.base.data.MfaStateRepository_Factory;
import by.zalrezo.mycards.ui.mycard.MyCardsActivity;
import by.zalrezo.mycards.ui.mycard.MyCardsActivity_MembersInjector;
import by.zalrezo.mycards.ui.mycard.MyCardsViewModel;
import by.zalrezo.mycards.ui.mycard.MyCardsViewModel_Factory;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsAddTokenCardUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsAddTokenCardUseCaseFactory;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsDeleteCardUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsDeleteCardUseCaseFactory;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsGetCardsUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsGetCardsUseCaseFactory;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsMfaRequiredUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsMfaRequiredUseCaseFactory;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import by.zalrezo.mycardsapi.datasource.MyCardsRepositoryFactory;
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi;
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCase;
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCaseFactory;


import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import java.util.Collections;
import java.util.Map;
import payments.widget.BepaidWidgetConfigMapper;

import app.network2.CallFactoryProvider;

import app.resources.StringProvider;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class DaggerMyCardsComponent {

  // Each call returns a new Factory; it holds no state, so the instances are interchangeable.
  public static MyCardsComponent.Factory builder() {
    return new Factory();
  }

  public static final class Factory implements MyCardsComponent.Factory {
    @Override
    public MyCardsComponent create(MyCardsFeatureDependencies appComponent) {
      // A null dependencies object fails here, at creation, rather than later at the first
      // provider get().
      Preconditions.checkNotNull(appComponent);
      return new MyCardsComponentImpl(appComponent);
    }
  }

  public static final class MyCardsComponentImpl extends MyCardsComponent {
    public final MyCardsComponentImpl self = this;

    /**
     * Every provider field is assigned exactly once, in initialize, before any injection can use
     * it.
     */
    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<DispatcherProvider> dispatchersProvider;

    public Provider<MyCardsApi> myCardsApiProvider;

    public Provider<MyCardsRepository> myCardsRepositoryProvider;

    public Provider<MyCardsGetCardsUseCase> getCardsUseCaseProvider;

    public Provider<MfaApi> mfaApiProvider;

    public Provider<MfaStateRepository> mfaStateRepositoryProvider;

    public Provider<MyCardsMfaRequiredUseCase> mfaRequiredUseCaseProvider;

    public Provider<MyCardsDeleteCardUseCase> deleteCardUseCaseProvider;

    public Provider<CallFactoryProvider> callFactoryProvider;

    public Provider<AccountInfo> accountInfoProvider;

    public Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider;

    public Provider<MyCardsAddTokenCardUseCase> addTokenCardUseCaseProvider;

    public Provider<MyCardsViewModel> viewModelProvider;

    public MyCardsComponentImpl(MyCardsFeatureDependencies appComponent) {
      // appComponent must be set here because injectActivity3 reads it directly, outside the
      // providers.
      this.appComponent = appComponent;
      initialize(appComponent);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final MyCardsFeatureDependencies appComponent) {
      // Each adapter stores only appComponent and calls one of its getters on every get(), so
      // construction cannot fail. A null returned by the host shows up later, as an exception at
      // get() time.
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);
      this.stringProvider = new StringProviderProvider(appComponent);
      this.dispatchersProvider = new DispatchersProvider(appComponent);
      this.myCardsApiProvider = new MyCardsApiProvider(appComponent);
      // Order matters: each factory receives provider fields assigned on earlier lines. For
      // example, the repository needs dispatchersProvider and myCardsApiProvider from the two
      // lines above. Moving this line up would pass null providers.
      this.myCardsRepositoryProvider = MyCardsRepositoryFactory.create(dispatchersProvider, myCardsApiProvider);
      // CardBrandMapper and BepaidWidgetConfigMapper take no inputs, so they are created inline rather than
      // stored.
      this.getCardsUseCaseProvider = MyCardsGetCardsUseCaseFactory.create(myCardsRepositoryProvider, CardBrandMapper::new, dispatchersProvider);
      this.mfaApiProvider = new MfaApiProvider(appComponent);
      // SingleCheck reuses the first repository it creates, so every MFA-required use case built
      // by this component shares one MFA state repository.
      this.mfaStateRepositoryProvider = SingleCheck.provider(MfaStateRepository_Factory.create(dispatchersProvider, mfaApiProvider));
      this.mfaRequiredUseCaseProvider = MyCardsMfaRequiredUseCaseFactory.create(mfaStateRepositoryProvider, dispatchersProvider);
      this.deleteCardUseCaseProvider = MyCardsDeleteCardUseCaseFactory.create(myCardsRepositoryProvider, dispatchersProvider);
      this.callFactoryProvider = new CallFactoryProviderProvider(appComponent);
      this.accountInfoProvider = new AccountInfoProvider(appComponent);
      // The payment use case is built from the host's network call factory and account info, and
      // is then passed into the add-token-card use case below.
      this.payByBePaidUseCaseProvider = PayByBePaidUseCaseFactory.create(callFactoryProvider, accountInfoProvider);
      this.addTokenCardUseCaseProvider = MyCardsAddTokenCardUseCaseFactory.create(myCardsRepositoryProvider, payByBePaidUseCaseProvider, BepaidWidgetConfigMapper::new, dispatchersProvider);
      // The view model provider depends on every use-case provider above, so it must be assigned
      // last.
      this.viewModelProvider = MyCardsViewModel_Factory.create(analyticsTrackerProvider, stringProvider, getCardsUseCaseProvider, mfaRequiredUseCaseProvider, deleteCardUseCaseProvider, addTokenCardUseCaseProvider);
    }

    @Override
    public void injectActivity(MyCardsActivity activity) {
      injectActivity3(activity);
    }

    public final MyCardsActivity injectActivity3(MyCardsActivity instance) {
      // A new map and ViewModelProvider.Factory are built on every injection, but they wrap the
      // same viewModelProvider field.
      MyCardsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The activity's mediator comes straight from appComponent.getDependencies().
      MyCardsActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(appComponent.getDependencies()));
      return instance;
    }

    public final MyCardsFeatureDependencies appComponent;

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviderMap(
        ) {
      // The raw cast is needed because a Provider of MyCardsViewModel is not, by generics, a
      // Provider of ViewModel. The map is a fixed single entry keyed by MyCardsViewModel.class.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(MyCardsViewModel.class, (Provider) viewModelProvider);
    }

    public final ViewModelProvider.Factory viewModelFactory() {
      return MyCardsViewModelFactoryProvider2.createFactory(viewModelProviderMap());
    }

    /**
     * The adapter providers below all follow the same pattern: one appComponent getter per get(),
     * with a null result rejected by checkNotNullFromComponent.
     */
    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final MyCardsFeatureDependencies appComponent;

      public AnalyticsTrackerProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTracker());
      }
    }

    public static final class StringProviderProvider implements Provider<StringProvider> {
      public final MyCardsFeatureDependencies appComponent;

      public StringProviderProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStringProvider());
      }
    }

    public static final class DispatchersProvider implements Provider<DispatcherProvider> {
      public final MyCardsFeatureDependencies appComponent;

      public DispatchersProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatchers());
      }
    }

    public static final class MyCardsApiProvider implements Provider<MyCardsApi> {
      public final MyCardsFeatureDependencies appComponent;

      public MyCardsApiProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyCardsApi get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMyCardsApi());
      }
    }

    public static final class MfaApiProvider implements Provider<MfaApi> {
      public final MyCardsFeatureDependencies appComponent;

      public MfaApiProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MfaApi get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMfaApi());
      }
    }

    public static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {
      public final MyCardsFeatureDependencies appComponent;

      public CallFactoryProviderProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CallFactoryProvider get() {
        // The CallFactoryProvider is taken from networkApi(), not from a getter named after the
        // type.
        return Preconditions.checkNotNullFromComponent(appComponent.networkApi());
      }
    }

    public static final class AccountInfoProvider implements Provider<AccountInfo> {
      public final MyCardsFeatureDependencies appComponent;

      public AccountInfoProvider(MyCardsFeatureDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountInfo get() {
        // AccountInfo is supplied by getSessionConfig().
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionConfig());
      }
    }
  }
}
