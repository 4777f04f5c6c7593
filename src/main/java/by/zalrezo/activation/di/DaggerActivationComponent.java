/*
 * Wires the activation feature: factory() returns a creator that takes an AuthComponent, pairs it
 * with a new ActivationModule, and builds ActivationComponentImpl. Its constructor runs
 * initialize(), which chains providers from the AuthComponent accessors through the auth session
 * manager and activation repository to the two ViewModel providers. The inject methods then fill
 * the activity and fragments, taking the mediator from AuthComponent and a
 * ViewModelProvider.Factory built over a class-to-provider map. AuthComponent is read lazily, so
 * no accessor is called until some provider's get() or an inject method runs.
 */
package by.zalrezo.activation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.auth.di.AuthComponent;
import app.network2.CallFactoryProvider;
import app.preferences2.PreferencesStore;
import auth4.LoginHandler;
import by.zalrezo.activation.backend.ActivationApi;
import by.zalrezo.activation.ui.ActivationActivity;
import by.zalrezo.activation.ui.ActivationActivity_MembersInjector;
import by.zalrezo.activation.ui.ActivationFragment;
import by.zalrezo.activation.ui.ActivationFragment_MembersInjector;
import by.zalrezo.activation.ui.ActivationVM;
import by.zalrezo.activation.ui.resend.ActivationResendFragment;
import by.zalrezo.activation.ui.resend.ActivationResendFragment_MembersInjector;
import by.zalrezo.activation.ui.resend.ActivationResendVM;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthSessionManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import repository.ActivationRepository;

public final class DaggerActivationComponent {
  private DaggerActivationComponent() {
  }

  /**
   * Each call returns a new creator, and the creator holds no state of its own.
   */
  public static ActivationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ActivationComponent.Factory {
    @Override
    public ActivationComponent create(AuthComponent dependencies) {
      // A null AuthComponent fails here with NullPointerException instead of later inside a
      // provider.
      Preconditions.checkNotNull(dependencies);
      // Every component gets its own ActivationModule instance.
      return new ActivationComponentImpl(new ActivationModule(), dependencies);
    }
  }

  private static final class ActivationComponentImpl implements ActivationComponent {
    private final AuthComponent authComponent;

    private final ActivationModule activationModule;

    private final ActivationComponentImpl activationComponentImpl = this;

    /**
     * These providers are assigned once in initialize() and never changed afterwards. They stay
     * null only until the constructor has run.
     */
    private Provider<CallFactoryProvider> networkApiProvider;

    private Provider<ActivationApi> provideActivationApiProvider;

    private Provider<PreferencesStore> getAuthLocalStorageProvider;

    private Provider<LoggedUserInfoRepository> getLoggedUserInfoRepositoryProvider;

    private Provider<LoginHandler> getAuthorizationApiProvider;

    private Provider<AuthSessionManager> provideAuthSessionManagerProvider;

    private Provider<DispatcherProvider> getCoroutineDispatchersProvider;

    private Provider<ActivationRepository> provideActivationRepositoryProvider;

    private Provider<ViewModel> provideActivationVMProvider;

    private Provider<ViewModel> provideActivationResendVMProvider;

    private ActivationComponentImpl(ActivationModule activationModuleParam,
        AuthComponent authComponentParam) {
      this.authComponent = authComponentParam;
      this.activationModule = activationModuleParam;
      // Both fields are set before initialize(), which is called only from here, so every provider
      // exists before any inject method can run.
      initialize(activationModuleParam, authComponentParam);
    }

    /**
     * Builds a new two-entry map on each call, and ActivationVM and ActivationResendVM are the
     * only ViewModel classes it offers. The raw casts let the dagger Provider fields go into a map
     * whose values are typed as javax.inject providers.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
          .put(ActivationVM.class, (Provider) provideActivationVMProvider)
          .put(ActivationResendVM.class, (Provider) provideActivationResendVMProvider)
          .build();
    }

    /**
     * Called once per fragment injection, so each fragment gets its own factory instance, while
     * the ViewModel providers behind it stay the same for the whole component.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ActivationModule_ProvideViewModelFactoryFactory.provideViewModelFactory(activationModule, mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivationModule activationModuleParam,
        final AuthComponent authComponentParam) {
      // Order matters: each provider is assigned before any create() that takes it, and moving a
      // line below its user would pass null. For example, the repository factory needs the API,
      // session manager and dispatcher providers that are set above it.
      this.networkApiProvider = new NetworkApiProvider(authComponentParam);
      this.provideActivationApiProvider = ActivationModule_ProvideActivationApiFactory.create(activationModuleParam, networkApiProvider);
      this.getAuthLocalStorageProvider = new GetAuthLocalStorageProvider(authComponentParam);
      this.getLoggedUserInfoRepositoryProvider = new GetLoggedUserInfoRepositoryProvider(authComponentParam);
      this.getAuthorizationApiProvider = new GetAuthorizationApiProvider(authComponentParam);
      this.provideAuthSessionManagerProvider = ActivationModule_ProvideAuthSessionManagerFactory.create(activationModuleParam, getAuthLocalStorageProvider, getLoggedUserInfoRepositoryProvider, getAuthorizationApiProvider);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(authComponentParam);
      this.provideActivationRepositoryProvider = ActivationModule_ProvideActivationRepositoryFactory.create(activationModuleParam, provideActivationApiProvider, provideAuthSessionManagerProvider, getCoroutineDispatchersProvider);
      // Both ViewModel factories share one repository provider. Nothing here caches, so whether
      // they share one repository instance depends on that provider.
      this.provideActivationVMProvider = ActivationModule_ProvideActivationVMFactory.create(activationModuleParam, provideActivationRepositoryProvider);
      this.provideActivationResendVMProvider = ActivationModule_ProvideActivationResendVMFactory.create(activationModuleParam, provideActivationRepositoryProvider);
    }

    @Override
    public void inject(ActivationActivity activity) {
      injectActivationActivity(activity);
    }

    @Override
    public void inject(ActivationFragment fragment) {
      injectActivationFragment(fragment);
    }

    @Override
    public void inject(ActivationResendFragment fragment) {
      injectActivationResendFragment(fragment);
    }

    private ActivationActivity injectActivationActivity(ActivationActivity instance) {
      // The activity receives only the mediator, taken from AuthComponent.getDependencies(), and a
      // null result throws NullPointerException.
      ActivationActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(authComponent.getDependencies()));
      return instance;
    }

    private ActivationFragment injectActivationFragment(ActivationFragment instance) {
      ActivationFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(authComponent.getDependencies()));
      // Unlike the resend fragment, this fragment receives the mediator as well as a freshly built
      // ViewModel factory.
      ActivationFragment_MembersInjector.injectViewModelProvider(instance, viewModelFactory());
      return instance;
    }

    private ActivationResendFragment injectActivationResendFragment(
        ActivationResendFragment instance) {
      // The resend fragment receives only the ViewModel factory and no mediator.
      ActivationResendFragment_MembersInjector.injectViewModelProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * This adapter and the four below it call their AuthComponent accessor on every get() and
     * reject a null result. None of them caches, so the auth component decides whether the same
     * object comes back.
     */
    private static final class NetworkApiProvider implements Provider<CallFactoryProvider> {
      private final AuthComponent authComponent;

      NetworkApiProvider(AuthComponent authComponent) {
        this.authComponent = authComponent;
      }

      @Override
      public CallFactoryProvider get() {
        return Preconditions.checkNotNullFromComponent(authComponent.networkApi());
      }
    }

    private static final class GetAuthLocalStorageProvider implements Provider<PreferencesStore> {
      private final AuthComponent authComponent;

      GetAuthLocalStorageProvider(AuthComponent authComponent) {
        this.authComponent = authComponent;
      }

      @Override
      public PreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(authComponent.getAuthLocalStorage());
      }
    }

    private static final class GetLoggedUserInfoRepositoryProvider implements Provider<LoggedUserInfoRepository> {
      private final AuthComponent authComponent;

      GetLoggedUserInfoRepositoryProvider(AuthComponent authComponent) {
        this.authComponent = authComponent;
      }

      @Override
      public LoggedUserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(authComponent.getLoggedUserInfoRepository());
      }
    }

    private static final class GetAuthorizationApiProvider implements Provider<LoginHandler> {
      private final AuthComponent authComponent;

      GetAuthorizationApiProvider(AuthComponent authComponent) {
        this.authComponent = authComponent;
      }

      @Override
      public LoginHandler get() {
        return Preconditions.checkNotNullFromComponent(authComponent.getAuthorizationApi());
      }
    }

    private static final class GetCoroutineDispatchersProvider implements Provider<DispatcherProvider> {
      private final AuthComponent authComponent;

      GetCoroutineDispatchersProvider(AuthComponent authComponent) {
        this.authComponent = authComponent;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(authComponent.getCoroutineDispatchers());
      }
    }
  }
}
