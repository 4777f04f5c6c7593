/*
 * Builds the card feature's dependency graph in the Dagger style. A factory checks the outside
 * dependencies and builds a component; the component's constructor creates every provider once,
 * and the two inject methods give an activity a ViewModelProvider.Factory backed by a map from
 * class to provider. Values from outside come through small adapter providers that call the
 * dependencies object on each get(). The card repository is the only binding wrapped in a caching
 * provider, so the three view models of one component share one repository.
 */
package app.card.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.card.backend.api.ZalrezoCardApi;
import by.zalrezo.card.data.AddressesRepository;
import by.zalrezo.card.data.ZalrezoCardRepository;
import by.zalrezo.card.ui.ZalrezoCardActivity;
import by.zalrezo.card.ui.ZalrezoCardActivityInjector;
import by.zalrezo.card.ui.card.CardStateFactory;
import by.zalrezo.card.ui.card.CardForm;
import by.zalrezo.card.ui.card.CardViewModel;
import by.zalrezo.card.ui.card.CardViewModelFactory;
import by.zalrezo.card.ui.issue.IssueCardViewModel;
import by.zalrezo.card.ui.issue.IssueCardViewModelFactory;
import by.zalrezo.card.ui.issue.ZalrezoIssueCardForm;
import by.zalrezo.card.ui.issue.ZalrezoIssueCardFormFactory;
import by.zalrezo.card.webview.MsiWebViewActivity;
import by.zalrezo.card.webview.MsiWebViewActivityMembersInjector;
import by.zalrezo.card.webview.MsiWebViewModel;
import by.zalrezo.card.webview.MsiWebViewModelFactory;
import by.zalrezo.card.data.AddressesRepositoryFactory;
import by.zalrezo.card.data.ZalrezoCardRepositoryFactory;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.network2.CallFactoryProvider;
import app.resources.StringProvider;
import auth4.LoginHandler;
import auth4.VerifyHandler;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

public final class DaggerCardComponent {
  /**
   * Each call returns a new factory, and each create call on it builds an independent component
   * with its own providers and its own repository cache.
   */
  public static ZalrezoCardComponent.Factory factory() {
    return new CardComponentFactory();
  }

  public static final class CardComponentFactory implements ZalrezoCardComponent.Factory {
    @Override
    public ZalrezoCardComponent create(
        ZalrezoCardFeatureDependencies dependencies) {
      // Fails at once with a NullPointerException when no dependencies object is passed, instead
      // of later inside some provider's get().
      Preconditions.checkNotNull(dependencies);
      return new CardComponentImpl(dependencies);
    }
  }

  public static final class CardComponentImpl extends ZalrezoCardComponent {
    /**
     * Kept so that injecting ZalrezoCardActivity can read getDependencies() directly; each adapter
     * provider also holds its own reference to the same object.
     */
    public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

    public final CardComponentImpl cardComponentImpl = this;

    /**
     * Every provider field is assigned only in initialize(), so the fields stay null until the
     * constructor has called it.
     */
    public Provider<StringProvider> stringProviderProvider;

    public Provider<AccountInfo> accountInfoProvider;

    public Provider<ZalrezoIssueCardForm> provideIssueCardFormProvider;

    public Provider<DispatcherProvider> dispatcherProvider;

    public Provider<CallFactoryProvider> retrofitProvider;

    public Provider<ZalrezoCardApi> provideZalrezoCardApiProvider;

    public Provider<ZalrezoCardRepository> provideZalrezoCardRepositoryProvider;

    public Provider<AddressesRepository> provideAddressesRepositoryProvider;

    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<IssueCardViewModel> issueCardViewModelProvider;

    public Provider<CardForm> cardStateFactoryProvider;

    public Provider<LoginHandler> loginHandlerProvider;

    public Provider<VerifyHandler> verifyHandlerProvider;

    public Provider<CardViewModel> cardViewModelProvider;

    public Provider<MsiWebViewModel> msiWebViewModelProvider;

    public CardComponentImpl(ZalrezoCardFeatureDependencies dependencies) {

      this.zalrezoCardFeatureDependencies = dependencies;
      // initialize must finish before any inject call, because getViewModelMap reads the view
      // model provider fields that it sets.
      initialize(dependencies);
    }

    @Override
    public void injectActivity(ZalrezoCardActivity activity) {

      injectCardActivity(activity);
    }

    @Override
    public void injectWebView(MsiWebViewActivity activity) {

      injectMsiWebViewActivity(activity);
    }

    /**
     * Builds providers in dependency order. Each create call receives a field's value as it is at
     * that moment, so a field must be assigned before the line that passes it on. For example,
     * moving the string provider assignment below the issue form factory would hand that factory a
     * null provider.
     */
    public final void initialize(final ZalrezoCardFeatureDependencies dependencies) {
      this.stringProviderProvider = new StringProviderProvider(dependencies);
      this.accountInfoProvider = new AccountInfoProvider(dependencies);
      this.provideIssueCardFormProvider = ZalrezoIssueCardFormFactory.create(stringProviderProvider, accountInfoProvider);
      this.dispatcherProvider = new CoroutineDispatchersProvider(dependencies);
      this.retrofitProvider = new RetrofitProvider(dependencies);
      this.provideZalrezoCardApiProvider = ZalrezoCardApiFactory.create(retrofitProvider);
      // SingleCheck caches the first repository it gets, so the issue-card, card and web view
      // models of this component all share one ZalrezoCardRepository. The API provider beneath it
      // is not cached, and ZalrezoCardApiFactory asks the module again on every get().
      this.provideZalrezoCardRepositoryProvider = SingleCheck.provider(ZalrezoCardRepositoryFactory.create(provideZalrezoCardApiProvider, dispatcherProvider));
      // Unlike the card repository, this binding has no caching wrapper.
      this.provideAddressesRepositoryProvider = AddressesRepositoryFactory.create(provideZalrezoCardApiProvider);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);
      this.issueCardViewModelProvider = IssueCardViewModelFactory.create(provideIssueCardFormProvider, provideZalrezoCardRepositoryProvider, provideAddressesRepositoryProvider, accountInfoProvider, stringProviderProvider, analyticsTrackerProvider);
      this.cardStateFactoryProvider = CardStateFactory.create(stringProviderProvider);
      this.loginHandlerProvider = new LoginHandlerProvider(dependencies);
      this.verifyHandlerProvider = new VerifyHandlerProvider(dependencies);
      this.cardViewModelProvider = CardViewModelFactory.create(cardStateFactoryProvider, provideZalrezoCardRepositoryProvider, loginHandlerProvider, verifyHandlerProvider, analyticsTrackerProvider);
      this.msiWebViewModelProvider = MsiWebViewModelFactory.create(provideZalrezoCardRepositoryProvider);
    }

    public final ZalrezoCardActivity injectCardActivity(ZalrezoCardActivity instance) {
      // The view model factory is set first, then the events object. A null from getDependencies()
      // throws NullPointerException here, during injection, rather than when the activity first
      // uses it.
      ZalrezoCardActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
      ZalrezoCardActivityInjector.injectEvents(instance, Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getDependencies()));
      return instance;
    }

    public final MsiWebViewActivity injectMsiWebViewActivity(MsiWebViewActivity instance) {
      // Only the factory is injected; it is built over the same three-entry map that the card
      // activity gets.
      MsiWebViewActivityMembersInjector.injectFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Builds a new map on every call, but its values are the component's shared provider fields,
     * so only the map itself is new. The raw casts are needed because, under Java generics,
     * Provider<CardViewModel> is not a subtype of Provider<ViewModel>. The size hint 3 matches the
     * three put calls, so adding a view model needs a new provider field, another put here and a
     * larger hint.
     */
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(IssueCardViewModel.class, (javax.inject.Provider) issueCardViewModelProvider).put(CardViewModel.class, (javax.inject.Provider) cardViewModelProvider).put(MsiWebViewModel.class, (javax.inject.Provider) msiWebViewModelProvider).build();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
      // Called once per injection, so each activity gets the factory that the module builds from a
      // freshly made map.
      return CardViewModelFactoryModule.provideViewModelFactory(getViewModelMap());
    }

    /**
     * Adapter that reads the string provider from the dependencies on every get() instead of
     * caching it; a null result makes checkNotNullFromComponent throw NullPointerException. The
     * six adapters below follow the same pattern, each reading one dependency.
     */
    public static final class StringProviderProvider implements Provider<StringProvider> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public StringProviderProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getStringProvider());
      }
    }

    public static final class AccountInfoProvider implements Provider<AccountInfo> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public AccountInfoProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public AccountInfo get() {
        // AccountInfo is taken from getSessionConfig().
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getSessionConfig());
      }
    }

    public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public CoroutineDispatchersProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getCoroutineDispatchers());
      }
    }

    public static final class RetrofitProvider implements Provider<CallFactoryProvider> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public RetrofitProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public CallFactoryProvider get() {
        // The call factory comes from networkApi(); ZalrezoCardApiFactory passes it to the module
        // to build the card API.
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.networkApi());
      }
    }

    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public AnalyticsTrackerProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getTracker());
      }
    }

    public static final class LoginHandlerProvider implements Provider<LoginHandler> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public LoginHandlerProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public LoginHandler get() {
        // LoginHandler is supplied by getAuthorizationApi().
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getAuthorizationApi());
      }
    }

    public static final class VerifyHandlerProvider implements Provider<VerifyHandler> {
      public final ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies;

      public VerifyHandlerProvider(ZalrezoCardFeatureDependencies zalrezoCardFeatureDependencies) {
        this.zalrezoCardFeatureDependencies = zalrezoCardFeatureDependencies;
      }

      @Override
      public VerifyHandler get() {
        // VerifyHandler is supplied by getNetworkRepository().
        return Preconditions.checkNotNullFromComponent(zalrezoCardFeatureDependencies.getNetworkRepository());
      }
    }
  }
}
