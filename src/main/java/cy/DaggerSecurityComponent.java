/*
 * Wires the security feature as a Dagger component. builder() returns a factory whose create
 * checks the external dependencies and builds SecurityComponentImpl with a fresh SecurityModule.
 * The implementation builds its providers once, in initialize: it takes repositories, clock,
 * dispatchers and tracker from SecurityFeatureDependencies and feeds them into use-case and
 * view-model factories. The three inject methods then give each activity a view-model factory
 * backed by a two-entry map, plus a mediator read from the dependencies.
 */
package cy;

import security.analytics.SecurityAnalyticsReporter;
import security.analytics.SecurityDependencyFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.data.MfaStateRepository;
import by.zalrezo.re.auth.data.AuthRepository;
import by.zalrezo.security.data.SecurityFinishSessionsUseCase;
import by.zalrezo.security.data.SecurityFinishSessionsUseCaseFactory;
import by.zalrezo.security.ui.security.SecurityActivity;
import by.zalrezo.security.ui.security.SecurityActivityMembersInjector;
import by.zalrezo.security.ui.security.SecurityViewModel;
import by.zalrezo.security.ui.security.data.SecurityDeleteProfileUseCase;
import by.zalrezo.security.ui.security.data.SecurityDeleteProfileUseCaseFactory;
import by.zalrezo.security.ui.security.data.SecurityDisableMfaUseCase;
import by.zalrezo.security.ui.security.data.SecurityDisableMfaUseCaseFactory;
import by.zalrezo.security.ui.security.data.SecurityGetLimitedSessionsUseCase;
import by.zalrezo.security.ui.security.data.SecurityGetLimitedSessionsUseCaseFactory;
import by.zalrezo.security.ui.security.data.SecurityMfaEnabledUseCase;
import by.zalrezo.security.ui.security.data.SecurityMfaEnabledUseCaseFactory;
import by.zalrezo.security.ui.sessions.BrareNiaActivity;
import by.zalrezo.security.ui.sessions.BrareNiaActivityMembersInjector;
import by.zalrezo.security.ui.sessions.BrareNiaViewModel;
import by.zalrezo.security.ui.sessions.BrareNiaViewModelFactory;
import by.zalrezo.security.ui.sessions.data.BrareNiaGetByCursorUseCase;
import by.zalrezo.security.ui.sessions.data.BrareNiaGetByCursorUseCaseFactory;
import by.zalrezo.security.ui.success.SecurityDeleteProfileSuccessActivity;
import by.zalrezo.userinfo.backend.AccountRepository;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.time.Clock;
import java.util.Map;

import app.provider.ModelFactory;
import success.SecurityDeleteProfileSuccessActivityMembersInjector;
import analytics.AnalyticsTracker;

public final class DaggerSecurityComponent {
  public static SecurityComponent.Factory builder() {
    // The factory needs no configuration; all inputs arrive through create.
    return new ComponentBuilder((SecurityFactories) null);
  }

  public static final class ComponentBuilder implements SecurityComponent.Factory {
    public ComponentBuilder(SecurityFactories securityFactories) {
      // Delegates to the no-argument constructor.
      this();
    }

    public ComponentBuilder() {
    }

    @Override
    public SecurityComponent create(SecurityFeatureDependencies securityApi) {
      // Fails with an exception before any provider is built if the dependencies are null.
      Preconditions.checkNotNull(securityApi);
      // Each create call builds a separate component with its own providers and a new
      // SecurityModule.
      return new SecurityComponentImpl(new SecurityModule(), securityApi, (SecurityFactories) null);
    }
  }

  public static final class SecurityComponentImpl extends SecurityComponent {
    public final SecurityComponentImpl self;
    public Provider<AuthRepository> userInfoRepository2Provider;
    public Provider<DispatcherProvider> provideCoroutinesDispatchersProvider;
    public Provider<SecurityFinishSessionsUseCase> securityFinishSessionsUseCaseProvider;
    public Provider<Clock> clockProvider;
    public Provider<SecurityGetLimitedSessionsUseCase> securityGetLimitedSessionsUseCaseProvider;
    public Provider<MfaStateRepository> provideMfaStateRepositoryProvider;
    public Provider<SecurityDisableMfaUseCase> securityDisableMfaUseCaseProvider;
    public Provider<AccountRepository> provideAuthProvider;
    public Provider<SecurityDeleteProfileUseCase> securityDeleteProfileUseCaseProvider;
    public Provider<SecurityMfaEnabledUseCase> securityMfaEnabledUseCaseProvider;
    public Provider<AnalyticsTracker> provideTrackerProvider;
    public Provider<SecurityAnalyticsReporter> provideFactoryProvider;
    public Provider<SecurityViewModel> securityViewModelProvider;
    public Provider<BrareNiaGetByCursorUseCase> brareNiaGetByCursorUseCaseProvider;
    public Provider<BrareNiaViewModel> provideBrareNiaViewModelProvider;
    /**
     * Kept so each injection can read the mediator from the dependencies at that moment.
     */
    public final SecurityFeatureDependencies appComponent;
    /**
     * Handed to SecurityViewModelFactory on every viewModelFactory call.
     */
    public final SecurityModule module;

    public SecurityComponentImpl(SecurityModule moduleParam, SecurityFeatureDependencies securityApiParam, SecurityFactories securityFactories) {
      this(moduleParam, securityApiParam);
    }

    public SecurityComponentImpl(SecurityModule moduleParam, SecurityFeatureDependencies securityApiParam) {
      this.self = this;
      this.appComponent = securityApiParam;
      this.module = moduleParam;
      // initialize runs after appComponent and module are set.
      this.initialize(moduleParam, securityApiParam);
    }

    public final void initialize(SecurityModule module, SecurityFeatureDependencies securityApi) {
      // Order matters: each factory call receives providers assigned above it, so moving a line
      // above the providers it uses would pass null. The delegating providers read from
      // securityApi on every get instead of holding a value.
      this.userInfoRepository2Provider = new AuthRepositoryProvider(securityApi);
      this.provideCoroutinesDispatchersProvider = new CoroutineDispatchersProvider(securityApi);
      this.securityFinishSessionsUseCaseProvider = SecurityFinishSessionsUseCaseFactory.create(this.userInfoRepository2Provider, this.provideCoroutinesDispatchersProvider);
      this.clockProvider = new ClockProvider(securityApi);
      // The repository, clock and dispatcher providers are shared with BrareNiaGetByCursorUseCase.
      this.securityGetLimitedSessionsUseCaseProvider = SecurityGetLimitedSessionsUseCaseFactory.create(this.userInfoRepository2Provider, ModelFactory.getInstance(), this.clockProvider, this.provideCoroutinesDispatchersProvider);
      this.provideMfaStateRepositoryProvider = new MfaStateRepositoryProvider(securityApi);
      this.securityDisableMfaUseCaseProvider = SecurityDisableMfaUseCaseFactory.create(this.provideMfaStateRepositoryProvider, this.provideCoroutinesDispatchersProvider);
      this.provideAuthProvider = new AccountRepositoryProvider(securityApi);
      this.securityDeleteProfileUseCaseProvider = SecurityDeleteProfileUseCaseFactory.create(this.provideAuthProvider, this.provideCoroutinesDispatchersProvider);
      this.securityMfaEnabledUseCaseProvider = SecurityMfaEnabledUseCaseFactory.create(this.provideMfaStateRepositoryProvider, this.provideCoroutinesDispatchersProvider);
      this.provideTrackerProvider = new DependencyProvider(securityApi);
      // The tracker provider is wrapped into a SecurityAnalyticsReporter provider that both view
      // models receive.
      this.provideFactoryProvider = SecurityDependencyFactory.create(this.provideTrackerProvider);
      // Fully qualified because cy.SecurityViewModelFactory, in this package, is a different class
      // that builds the ViewModelProvider.Factory.
      this.securityViewModelProvider = by.zalrezo.security.ui.security.SecurityViewModelFactory.create(this.securityFinishSessionsUseCaseProvider, this.securityGetLimitedSessionsUseCaseProvider, this.securityDisableMfaUseCaseProvider, this.securityDeleteProfileUseCaseProvider, this.securityMfaEnabledUseCaseProvider, this.provideFactoryProvider);
      this.brareNiaGetByCursorUseCaseProvider = BrareNiaGetByCursorUseCaseFactory.create(this.userInfoRepository2Provider, ModelFactory.getInstance(), this.clockProvider, this.provideCoroutinesDispatchersProvider);
      // BrareNiaViewModel reuses the finish-sessions use case and the analytics reporter from
      // SecurityViewModel.
      this.provideBrareNiaViewModelProvider = BrareNiaViewModelFactory.create(this.securityFinishSessionsUseCaseProvider, this.brareNiaGetByCursorUseCaseProvider, this.provideFactoryProvider);
    }

    @Override
    public void inject(SecurityActivity securityActivity) {
      // The returned instance is discarded; injection works by mutating the activity.
      this.injectSecurityActivityMembers(securityActivity);
    }

    @Override
    public void injectSessions(BrareNiaActivity brareNiaActivity) {
      this.injectBrareNiaActivityMembers(brareNiaActivity);
    }

    @Override
    public void injectDeleteSuccess(SecurityDeleteProfileSuccessActivity securityDeleteProfileSuccessActivity) {
      this.injectDeleteProfileSuccessActivityMembers(securityDeleteProfileSuccessActivity);
    }

    public final SecurityActivity injectSecurityActivityMembers(SecurityActivity instance) {
      // Each injection builds a new factory and map, and reads the mediator from
      // appComponent at that moment.
      SecurityActivityMembersInjector.injectViewModelFactory(instance, DaggerSecurityComponent.SecurityComponentImpl.this.viewModelFactory());
      // checkNotNullFromComponent throws if getSecurityApi returns null, so the activity never
      // receives a null mediator.
      SecurityActivityMembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(DaggerSecurityComponent.SecurityComponentImpl.this.appComponent.getSecurityApi()));
      return instance;
    }

    public final SecurityDeleteProfileSuccessActivity injectDeleteProfileSuccessActivityMembers(SecurityDeleteProfileSuccessActivity instance) {
      // The success screen gets the same factory, keyed only by SecurityViewModel and
      // BrareNiaViewModel.
      SecurityDeleteProfileSuccessActivityMembersInjector.injectViewModelFactory(instance, DaggerSecurityComponent.SecurityComponentImpl.this.viewModelFactory());
      SecurityDeleteProfileSuccessActivityMembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(DaggerSecurityComponent.SecurityComponentImpl.this.appComponent.getSecurityApi()));
      return instance;
    }

    public final BrareNiaActivity injectBrareNiaActivityMembers(BrareNiaActivity instance) {
      // Same two steps as the other activities: a new view-model factory, then the mediator
      // checked for null.
      BrareNiaActivityMembersInjector.injectViewModelFactory(instance, DaggerSecurityComponent.SecurityComponentImpl.this.viewModelFactory());
      BrareNiaActivityMembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(DaggerSecurityComponent.SecurityComponentImpl.this.appComponent.getSecurityApi()));
      return instance;
    }

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelFactoryMap() {
      // Built anew on each call with exactly two entries; the raw casts let the typed providers be
      // stored as Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(SecurityViewModel.class, (Provider) this.securityViewModelProvider).put(BrareNiaViewModel.class, (Provider) this.provideBrareNiaViewModelProvider).build();
    }

    public final ViewModelProvider.Factory viewModelFactory() {
      // Combines the module with a freshly built map through cy.SecurityViewModelFactory.
      return SecurityViewModelFactory.create(this.module, this.viewModelFactoryMap());
    }

    /**
     * Backs provideAuthProvider: each get asks the dependencies again and throws if they return
     * null.
     */
    public static final class AccountRepositoryProvider implements Provider<AccountRepository> {
      public final SecurityFeatureDependencies appComponent;

      public AccountRepositoryProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getAccountRepository());
      }
    }

    /**
     * Same pattern as AccountRepositoryProvider, feeding the session-related use cases.
     */
    public static final class AuthRepositoryProvider implements Provider<AuthRepository> {
      public final SecurityFeatureDependencies appComponent;

      public AuthRepositoryProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AuthRepository get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getAuthRepository());
      }
    }

    /**
     * Same pattern, supplying the clock to both session-listing use cases.
     */
    public static final class ClockProvider implements Provider<Clock> {
      public final SecurityFeatureDependencies appComponent;

      public ClockProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Clock get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getClock());
      }
    }

    /**
     * Same pattern, supplying the dispatchers that every use case factory receives.
     */
    public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
      public final SecurityFeatureDependencies appComponent;

      public CoroutineDispatchersProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCoroutineDispatchers());
      }
    }

    /**
     * Same pattern for the tracker that SecurityDependencyFactory wraps.
     */
    public static final class DependencyProvider implements Provider<AnalyticsTracker> {
      public final SecurityFeatureDependencies appComponent;

      public DependencyProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getTracker());
      }
    }

    /**
     * Same pattern for the repository shared by the MFA disable and MFA-enabled use cases.
     */
    public static final class MfaStateRepositoryProvider implements Provider<MfaStateRepository> {
      public final SecurityFeatureDependencies appComponent;

      public MfaStateRepositoryProvider(SecurityFeatureDependencies appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public MfaStateRepository get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getMfaStateRepository());
      }
    }
  }
}
