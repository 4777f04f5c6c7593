/*
 * Builds the SMS code verification object graph from a CodeVerificationDependencies object and a
 * SOURCE value. builder() returns a Factory whose create checks both arguments for null and makes
 * a ComponentImpl. That constructor runs initialize, which wires providers for the APIs,
 * repositories, use cases and the two view models. The inject methods then fill a fragment or an
 * activity with a ViewModelProvider.Factory built from a map of those view model providers. The
 * fragment also gets navigation objects from deps and a listener. Values from deps are read when a
 * provider's get() runs, not while the graph is being built.
 */
package code.verification.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.code.backend.LoginSmsVerificationApi;
import by.zalrezo.code.backend.MfaSmsCodeVerificationApi;
import by.zalrezo.code.backend.PhoneVerificationApi;
import by.zalrezo.code.data.LoginSmsRepositoryNew;
import by.zalrezo.code.data.LoginSmsRepositoryNewFactory;
import by.zalrezo.code.data.MfaSmsCodeVerificationRepository;
import by.zalrezo.code.data.MfaSmsCodeVerificationRepositoryFactory;
import by.zalrezo.code.data.PhoneVerificationRepository2;
import by.zalrezo.code.data.VerificationRepository;
import by.zalrezo.code.data.VerificationRepositoryFactory;
import by.zalrezo.code.ui.SmsCodeVerificationFragment;
import by.zalrezo.code.ui.SmsCodeVerificationFragmentMembersInjector;
import by.zalrezo.code.ui.SmsCodeVerificationVM;
import by.zalrezo.code.ui.SmsCodeVerificationVMFactory;
import by.zalrezo.code.ui.SmsVerificationActivity;
import by.zalrezo.code.ui.SmsVerificationActivityMembersInjector;
import by.zalrezo.code.ui.SmsVerificationViewModel;
import by.zalrezo.code.ui.SmsVerificationViewModelFactory;
import by.zalrezo.code.ui.data.RequestSmsCodeUseCase;
import by.zalrezo.code.ui.data.RequestSmsCodeUseCaseFactory;
import by.zalrezo.code.ui.data.VerifySmsCodeUseCase;
import by.zalrezo.code.ui.data.VerifySmsCodeUseCaseFactory;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mediator.api.CodeVerificationFeatureApi;
import by.zalrezo.re.auth.data.AuthSessionManager;
import by.zalrezo.re.auth.data.AuthSessionManagerFactory;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import app.network2.CallFactoryProvider;
import auth4.LoginHandler;
import auth4.VerifyHandler;
import app.account.AccountInfo;
import app.analytics12.EventTracker;
import analytics.AnalyticsTracker;
import app.analytics14.VerificationListener;
import errors.ErrorMapper;
import app.preferences2.PreferencesStore;
import mapping.ErrorMappingFactory;

public final class DaggerCodeVerificationComponent {
	  /**
	   * Returns a new Factory on each call; the Factory holds no state, so instances are
	   * interchangeable.
	   */
	  public static CodeVerificationComponent.Factory builder() {
	    return new Factory();
	  }

    public static final class Factory implements CodeVerificationComponent.Factory {
	    @Override
	    public CodeVerificationComponent create(
	        CodeVerificationDependencies deps, CodeVerificationFeatureApi.SOURCE source) {
	      // A null dependencies object or SOURCE fails here with NullPointerException before
	      // anything is built. Each component also gets its own new CodeVerificationModule, so no
	      // two components share a module instance.
	      Preconditions.checkNotNull(deps);
	      Preconditions.checkNotNull(source);
	      return new ComponentImpl(
	          new CodeVerificationModule(), 
	          deps, 
	          source);
	    }
	  }
    
    /**
     * Holds one provider field per binding. Every field is set once by initialize during
     * construction and afterwards is only read by the inject and lookup methods.
     */
    public static final class ComponentImpl extends CodeVerificationComponent {
	    public final CodeVerificationModule module;

	    public final CodeVerificationDependencies dependencies;

	    public final ComponentImpl self;

	    public final CodeVerificationFeatureApi.SOURCE source;

	    /**
	     * Wraps the SOURCE given to create, so factories that take providers can receive it; its
	     * get() hands back that same instance.
	     */
	    public Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider;

	    public Provider<DispatcherProvider> coroutiesProvider;

	    public Provider<CallFactoryProvider> overviewRepositoryProvider;

	    public Provider<MfaSmsCodeVerificationApi> mfaSmsCodeVerificationApiProvider;

	    public Provider<CaptchaManager> captchaManagerProvider;

	    public Provider<PreferencesStore> preferencesStoreProvider;

	    public Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider;

	    public Provider<LoginHandler> loginHandlerProvider;

	    public Provider<AuthSessionManager> authSessionManagerProvider;

	    public Provider<MfaSmsCodeVerificationRepository>
	        mfaSmsCodeVerificationRepositoryProvider;

	    public Provider<PhoneVerificationApi> phoneVerificationApiProvider;

	    public Provider<AccountInfo> accountInfoProvider;

	    /**
	     * Supplies the VerifyHandler read from getNetworkRepository(); it is one of the inputs to
	     * verificationRepositoryProvider2.
	     */
	    public Provider<VerifyHandler> verificationRepositoryProvider;

	    public Provider<VerificationRepository> verificationRepositoryProvider2;

	    public Provider<PhoneVerificationRepository2> phoneVerificationRepositoryProvider;

	    public Provider<EventTracker> eventTrackerProvider;

	    public Provider<AnalyticsTracker> analyticsTrackerProvider;

	    /**
	     * The VerificationListener provider. ViewModelDepsModule and the SmsCodeVerificationVM
	     * factory both draw from it, but the fragment's listener comes from createUseCase instead.
	     */
	    public Provider<VerificationListener> factoryProvider;

	    /**
	     * ErrorMapper produced by CodeVerificationModule.createAnalytics from the SOURCE and a
	     * listener.
	     */
	    public Provider<ErrorMapper> verifyCMSEventTrackingStrategyProvider;

	    public Provider<SmsCodeVerificationVM> smsCodeVerificationVMProvider;

	    public Provider<LoginSmsVerificationApi> loginSmsVerificationApiProvider;

	    public Provider<LoginSmsRepositoryNew> loginSmsRepositoryNewProvider;

	    public Provider<RequestSmsCodeUseCase> requestSmsCodeUseCaseProvider;

	    public Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider;

	    public Provider<SmsVerificationViewModel> smsVerificationViewModelProvider;

	    public ComponentImpl(
	        CodeVerificationModule module,
	        CodeVerificationDependencies deps,
	        CodeVerificationFeatureApi.SOURCE source) {
	      // The fields are set before initialize wires every provider, so the component is
	      // complete by the time the constructor returns.
	      this.self = this;
	      this.module = module;
	      this.dependencies = deps;
	      this.source = source;
	      initialize(module, deps, source);
	    }

	    @Override
	    public void inject(SmsCodeVerificationFragment smsCodeVerificationFragment) {
	      injectSmsCodeVerificationFragment(smsCodeVerificationFragment);
	    }

	    @Override
	    public void inject(SmsVerificationActivity smsVerificationActivity) {
	      injectSmsVerificationActivity(smsVerificationActivity);
	    }

	    /**
	     * Builds a new listener on each call, straight from deps.getSettings() and
	     * deps.getTracker() rather than through factoryProvider. The fragment's listener and the
	     * view model's listener therefore come from separate createStrategy calls. A null from
	     * either getter throws NullPointerException.
	     */
	    public final VerificationListener createUseCase() {
	      return CodeRequestUseCaseModule.provideUseCase(
	          module,
	          source,
	          Preconditions.checkNotNullFromComponent(dependencies.getSettings()),
	          Preconditions.checkNotNullFromComponent(dependencies.getTracker()));
	    }

	    /**
	     * Wires the graph bottom-up. Each factory captures the provider objects held in the fields
	     * at the moment it is created. A provider must therefore be assigned before any line that
	     * passes it on; moving a line above its inputs would hand a null provider to that factory.
	     * The Get*Provider classes only store deps here and call it later, on get().
	     */
	    public final void initialize(
	        final CodeVerificationModule module,
	        final CodeVerificationDependencies deps,
	        final CodeVerificationFeatureApi.SOURCE source) {
	      this.sourceProvider = InstanceFactory.create(source);
	      this.coroutiesProvider = new GetDispatcherProviderProvider(deps);
	      this.overviewRepositoryProvider = new GetCallFactoryProviderProvider(deps);
	      this.mfaSmsCodeVerificationApiProvider =
	          MfaSmsApiModule.create(module, this.overviewRepositoryProvider);
	      this.captchaManagerProvider = new GetCaptchaManagerProvider(deps);
	      this.preferencesStoreProvider = new GetPreferencesStoreProvider(deps);
	      this.loggedUserInfoRepositoryProvider = new GetLoggedUserInfoRepositoryProvider(deps);
	      this.loginHandlerProvider = new GetLoginHandlerProvider(deps);
	      // Combines the preferences store, the logged user info and the login handler. This same
	      // provider feeds both the MFA repository and the login SMS repository.
	      this.authSessionManagerProvider =
	          AuthSessionManagerFactory.create(
	              this.preferencesStoreProvider,
	              this.loggedUserInfoRepositoryProvider,
	              this.loginHandlerProvider);
	      this.mfaSmsCodeVerificationRepositoryProvider =
	          MfaSmsCodeVerificationRepositoryFactory.create(
	              this.coroutiesProvider,
	              this.mfaSmsCodeVerificationApiProvider,
	              this.captchaManagerProvider,
	              this.authSessionManagerProvider);
	      this.phoneVerificationApiProvider =
	          PhoneVerificationApiModule.create(
	              module, this.overviewRepositoryProvider);
	      this.accountInfoProvider = new GetAccountInfoProvider(deps);
	      this.verificationRepositoryProvider = new GetVerifyHandlerProvider(deps);
	      this.verificationRepositoryProvider2 =
	          VerificationRepositoryFactory.create(
	              this.coroutiesProvider,
	              this.phoneVerificationApiProvider,
	              this.captchaManagerProvider,
	              this.accountInfoProvider,
	              this.verificationRepositoryProvider);
	      // Passes the SOURCE and both repository providers to PhoneVerificationRepositoryModule,
	      // so the MFA and general verification chains must both be wired before this line.
	      this.phoneVerificationRepositoryProvider =
	          PhoneVerificationRepositoryModule.create(
	              module,
	              this.sourceProvider,
	              this.mfaSmsCodeVerificationRepositoryProvider,
	              this.verificationRepositoryProvider2);
	      this.eventTrackerProvider = new GetEventTrackerProvider(deps);
	      this.analyticsTrackerProvider = new GetAnalyticsTrackerProvider(deps);
	      // Uses the same trackers that createUseCase reads, getSettings() and getTracker(), but
	      // here they go through the Get*Provider classes.
	      this.factoryProvider =
	          CodeRequestUseCaseModule.create(
	              module,
	              this.sourceProvider,
	              this.eventTrackerProvider,
	              this.analyticsTrackerProvider);
	      this.verifyCMSEventTrackingStrategyProvider =
	          ViewModelDepsModule.create(
	              module, this.sourceProvider, this.factoryProvider);
	      // The view model gets the phone repository, a listener and the ErrorMapper. The
	      // ErrorMapper provider draws its own listener from factoryProvider, separate from the
	      // listener passed here.
	      this.smsCodeVerificationVMProvider =
	          SmsCodeVerificationVMFactory.create(
	              this.phoneVerificationRepositoryProvider,
	              this.factoryProvider,
	              this.verifyCMSEventTrackingStrategyProvider);
	      this.loginSmsVerificationApiProvider =
	          LoginSmsApiModule.create(module, this.overviewRepositoryProvider);
	      this.loginSmsRepositoryNewProvider =
	          LoginSmsRepositoryNewFactory.create(
	              this.loginSmsVerificationApiProvider,
	              this.authSessionManagerProvider);
	      // Each use case gets its own ErrorMappingFactory.create() result, while both share the
	      // login SMS repository provider and the dispatchers.
	      this.requestSmsCodeUseCaseProvider =
	          RequestSmsCodeUseCaseFactory.create(
	              this.loginSmsRepositoryNewProvider,
	              ErrorMappingFactory.create(),
	              this.coroutiesProvider);
	      this.verifySmsCodeUseCaseProvider =
	          VerifySmsCodeUseCaseFactory.create(
	              this.loginSmsRepositoryNewProvider,
	              ErrorMappingFactory.create(),
	              this.coroutiesProvider);
	      // Registered in the view model map under SmsVerificationViewModel; it takes both SMS use
	      // cases and the analytics tracker.
	      this.smsVerificationViewModelProvider =
	          SmsVerificationViewModelFactory.create(
	              this.requestSmsCodeUseCaseProvider,
	              this.verifySmsCodeUseCaseProvider,
	              this.analyticsTrackerProvider);
	    }

	    /**
	     * Fills four members: the view model factory, the navigator and screen router read from
	     * deps, and a fresh listener from createUseCase. Each call builds a new factory and a new
	     * map. A null navigator or router from deps throws NullPointerException.
	     */
	    public final SmsCodeVerificationFragment injectSmsCodeVerificationFragment(
	        SmsCodeVerificationFragment instance) {
	      SmsCodeVerificationFragmentMembersInjector.injectFactory(
	          instance, getViewModelFactory());
	      SmsCodeVerificationFragmentMembersInjector.injectNavigator(
	          instance,
	          Preconditions.checkNotNullFromComponent(dependencies.getNavigator()));
	      SmsCodeVerificationFragmentMembersInjector.injectEventTracker(
	          instance,
	          createUseCase());
	      SmsCodeVerificationFragmentMembersInjector.injectScreenRouter(
	          instance,
	          Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
	      return instance;
	    }

	    /**
	     * The activity receives only the view model factory; no navigator, router or listener is
	     * injected here.
	     */
	    public final SmsVerificationActivity injectSmsVerificationActivity(
	        SmsVerificationActivity instance) {
	      SmsVerificationActivityMembersInjector.injectFactory(
	          instance, getViewModelFactory());
	      return instance;
	    }

	    /**
	     * Builds a new two-entry map on each call from the stored providers. The raw Provider
	     * casts let the typed providers fit the ViewModel-valued map, so the compiler no longer
	     * checks that each provider matches its class key.
	     */
	    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
	        getMapOfClassOfAndProviderOfViewModel() {
	      return MapBuilder
	          .<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
	          .put(SmsCodeVerificationVM.class, (Provider) smsCodeVerificationVMProvider)
	          .put(SmsVerificationViewModel.class, (Provider) smsVerificationViewModelProvider)
	          .build();
	    }

	    /**
	     * Hands the map to CodeVerificationModule; a view model class outside the two keys has no
	     * provider in this map.
	     */
	    public final ViewModelProvider.Factory getViewModelFactory() {
	      return ViewModelFactoryModule.provideViewModelFactory(
	          module, getMapOfClassOfAndProviderOfViewModel());
	    }

	    /**
	     * Adapts a deps getter into a Provider. Like the other Get*Provider classes below, it
	     * calls the getter on every get() and keeps no result, and a null return throws
	     * NullPointerException.
	     */
	    public static final class GetDispatcherProviderProvider implements Provider<DispatcherProvider> {
	      public final CodeVerificationDependencies dependencies;

	      public GetDispatcherProviderProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public DispatcherProvider get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
	      }
	    }

	    /**
	     * Reads networkApi(); its result is shared by the MFA, phone verification and login SMS
	     * API factories.
	     */
	    public static final class GetCallFactoryProviderProvider implements Provider<CallFactoryProvider> {
	      public final CodeVerificationDependencies dependencies;

	      public GetCallFactoryProviderProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public CallFactoryProvider get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.networkApi());
	      }
	    }

	    /**
	     * The captcha manager feeds both the MFA repository and the general verification
	     * repository.
	     */
	    public static final class GetCaptchaManagerProvider implements Provider<CaptchaManager> {
	      public final CodeVerificationDependencies dependencies;

	      public GetCaptchaManagerProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public CaptchaManager get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getCaptchaManager());
	      }
	    }

	    /**
	     * Reads getAuthLocalStorage(); only the session manager factory consumes it.
	     */
	    public static final class GetPreferencesStoreProvider implements Provider<PreferencesStore> {
	      public final CodeVerificationDependencies dependencies;

	      public GetPreferencesStoreProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public PreferencesStore get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getAuthLocalStorage());
	      }
	    }

	    /**
	     * Consumed only by the session manager factory.
	     */
	    public static final class GetLoggedUserInfoRepositoryProvider
	        implements Provider<LoggedUserInfoRepository> {
	      public final CodeVerificationDependencies dependencies;

	      public GetLoggedUserInfoRepositoryProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public LoggedUserInfoRepository get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getLoggedUserInfoRepository());
	      }
	    }

	    /**
	     * Reads getAuthorizationApi(); its only consumer is the session manager factory.
	     */
	    public static final class GetLoginHandlerProvider implements Provider<LoginHandler> {
	      public final CodeVerificationDependencies dependencies;

	      public GetLoginHandlerProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public LoginHandler get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi());
	      }
	    }

	    /**
	     * Reads getSessionConfig(); only the verification repository factory uses it.
	     */
	    public static final class GetAccountInfoProvider implements Provider<AccountInfo> {
	      public final CodeVerificationDependencies dependencies;

	      public GetAccountInfoProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public AccountInfo get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig());
	      }
	    }

	    /**
	     * Reads getNetworkRepository(); the verification repository factory is its only consumer.
	     */
	    public static final class GetVerifyHandlerProvider implements Provider<VerifyHandler> {
	      public final CodeVerificationDependencies dependencies;

	      public GetVerifyHandlerProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public VerifyHandler get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getNetworkRepository());
	      }
	    }

	    /**
	     * Reads getSettings(), the same getter createUseCase calls directly, so both listener
	     * paths take their EventTracker from one source.
	     */
	    public static final class GetEventTrackerProvider implements Provider<EventTracker> {
	      public final CodeVerificationDependencies dependencies;

	      public GetEventTrackerProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public EventTracker get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getSettings());
	      }
	    }

	    /**
	     * Reads getTracker(). Besides the listener factory, the SmsVerificationViewModel factory
	     * also takes it directly.
	     */
	    public static final class GetAnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
	      public final CodeVerificationDependencies dependencies;

	      public GetAnalyticsTrackerProvider(CodeVerificationDependencies dependencies) {
	        this.dependencies = dependencies;
	      }

	      @Override
	      public AnalyticsTracker get() {
	        return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
	      }
	    }
	  }
}
