/*
 * Wires the signup feature's object graph. The Builder collects three optional modules and one
 * required dependencies object, and the private constructor runs initialize once. initialize
 * chains providers from the outside dependencies through the captcha, network and repository
 * bindings up to five view model factories. Those factories are gathered into a class-keyed map,
 * which feeds a single cached ViewModelProvider.Factory. Each inject method then hands the
 * activity or fragment the shared factory, the cached signup tracker, and, where needed, the
 * authorization or mediator object. Providers wrapped in DoubleCheck build their object once per
 * component and reuse it; the rest build a new one on every get.
 */
package by.zalrezo.signup.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.captcha.di.CaptchaModule;
import by.zalrezo.captcha.di.CaptchaModule_ProvidesCaptchaManagerFactory;
import by.zalrezo.captcha.di.CaptchaModule_ProvidesSafetyNetClientFactory;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.signup.analytics.SignupTracker;
import by.zalrezo.signup.backend.ActivationApi;
import by.zalrezo.signup.data.ActivationRepository;
import by.zalrezo.signup.data.ForgetPasswordRepository;
import by.zalrezo.signup.data.LoginRepository_Factory;
import by.zalrezo.signup.data.RegistrationRepository_Factory;
import by.zalrezo.signup.data.ResetPasswordRepository;
import by.zalrezo.signup.ui.SignupActivity;
import by.zalrezo.signup.ui.SignupActivity_MembersInjector;
import by.zalrezo.signup.ui.activation.ActivationCompletionFragment;
import by.zalrezo.signup.ui.activation.ActivationCompletionFragment_MembersInjector;
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailFragment;
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailFragment_MembersInjector;
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailVM;
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailVM_Factory;
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordFragment;
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordFragment_MembersInjector;
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM;
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM_Factory;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordCompletionFragment;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordCompletionFragment_MembersInjector;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordFragment;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordFragment_MembersInjector;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordVM;
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordVM_Factory;
import by.zalrezo.signup.ui.login.LoginFragment;
import by.zalrezo.signup.ui.login.LoginFragment_MembersInjector;
import by.zalrezo.signup.ui.login.LoginVM;
import by.zalrezo.signup.ui.login.LoginVM_Factory;
import by.zalrezo.signup.ui.registration.RegistrationFragment;
import by.zalrezo.signup.ui.registration.RegistrationFragment_MembersInjector;
import by.zalrezo.signup.ui.registration.RegistrationVM;
import by.zalrezo.signup.ui.registration.RegistrationVM_Factory;
import by.zalrezo.signup.validators.EmailValidator;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerSignupFeatureComponent extends SignupFeatureComponent {
  /**
   * Maps each view model class to the provider that builds it. It is assembled near the end of
   * initialize and handed to the view model factory binding as its only input besides the module.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Kept directly, not only behind adapters, because the activity and fragment inject methods call
   * authorization() and mediator() on it at the moment of injection.
   */
  private SignupFeatureDependencies signupFeatureDependencies;

  /**
   * Adapter that reads app() from the dependencies object on each get and fails if the result is
   * null.
   */
  private SignupFeatureDependenciesAppProvider appProvider;

  /**
   * Not wrapped in DoubleCheck, so the module method runs again on every get, once for each
   * captcha manager built.
   */
  private CaptchaModule_ProvidesSafetyNetClientFactory providesSafetyNetClientProvider;

  /**
   * Cached, so one DispatchersProvider per component is shared by the captcha manager and every
   * repository.
   */
  private Provider<DispatchersProvider> provideDispatchersProvider;

  private CaptchaModule_ProvidesCaptchaManagerFactory providesCaptchaManagerProvider;

  /**
   * Cached, so the registration, login, forgot password and reset password repositories all share
   * one auth HTTP service.
   */
  private Provider<AuthHttpService> providesAuthHttpServiceProvider;

  /**
   * Unscoped, so each RegistrationVM built gets its own repository, unlike the cached forgot,
   * reset and activation repositories.
   */
  private RegistrationRepository_Factory registrationRepositoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<EmailValidator> provideEmailValidatorProvider;

  private Provider<SignupTracker> provideSignupTrackerProvider;

  /**
   * Stored as a raw factory, so each lookup through the view model map builds a new
   * RegistrationVM.
   */
  private RegistrationVM_Factory registrationVMProvider;

  private SignupFeatureDependenciesNetworkApiProvider networkApiProvider;

  /**
   * Cached account interactor, shared by the login repository and the reset password repository.
   */
  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private SignupFeatureDependenciesAuthorizationProvider authorizationProvider;

  private SignupFeatureDependenciesMediatorProvider mediatorProvider;

  private LoginRepository_Factory loginRepositoryProvider;

  private LoginVM_Factory loginVMProvider;

  private Provider<ForgetPasswordRepository> provideForgetPasswordRepositoryProvider;

  private ForgetPasswordVM_Factory forgetPasswordVMProvider;

  private Provider<ResetPasswordRepository> providesResetPasswordRepositoryProvider;

  private ResetPasswordVM_Factory resetPasswordVMProvider;

  private Provider<ActivationApi> provideActivationApiProvider;

  private Provider<ActivationRepository> providesActivationRepositoryProvider;

  private ActivationConfirmEmailVM_Factory activationConfirmEmailVMProvider;

  /**
   * One cached factory, handed to every fragment that takes a view model factory, so all of them
   * resolve view models through the same map.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Only Builder.build calls this, and only after it has checked that the dependencies object is
   * set, so initialize can read every builder field without null checks.
   */
  private DaggerSignupFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. Each factory is created from provider fields assigned
   * above it, so moving a line above one of its inputs would pass a null provider into that
   * factory. The result is a null pointer failure on the first get, not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored first so the inject methods can use it, and so every adapter below shares the same
    // dependencies object.
    this.signupFeatureDependencies = builder.signupFeatureDependencies;
    this.appProvider = new SignupFeatureDependenciesAppProvider(builder.signupFeatureDependencies);
    // The SafetyNet client needs the app provider adapter, so that adapter has to exist first.
    this.providesSafetyNetClientProvider =
        CaptchaModule_ProvidesSafetyNetClientFactory.create(builder.captchaModule, appProvider);
    this.provideDispatchersProvider =
        DoubleCheck.provider(SignupFeatureModule_ProvideDispatchersFactory.create(builder.signupFeatureModule));
    this.providesCaptchaManagerProvider = CaptchaModule_ProvidesCaptchaManagerFactory.create(
        builder.captchaModule, providesSafetyNetClientProvider, provideDispatchersProvider);
    // The auth HTTP service is built from the app provider, and DoubleCheck makes the module
    // method run at most once per component.
    this.providesAuthHttpServiceProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvidesAuthHttpServiceFactory.create(
                builder.signupFeatureModule, appProvider));
    // Takes the captcha manager, the shared auth HTTP service and the dispatchers. All three must
    // already be assigned.
    this.registrationRepositoryProvider =
        RegistrationRepository_Factory.create(
            providesCaptchaManagerProvider, providesAuthHttpServiceProvider, provideDispatchersProvider);
    // Resources come from the app provider and are cached. Four of the five view models take them.
    this.provideResourcesProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideResourcesFactory.create(
                builder.signupFeatureModule, appProvider));
    this.provideEmailValidatorProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideEmailValidatorFactory.create(builder.signupFeatureModule));
    this.provideSignupTrackerProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideSignupTrackerFactory.create(builder.signupFeatureModule));
    // RegistrationVM needs the repository, resources, the email validator and the tracker. The
    // last three are cached and shared with the other view models.
    this.registrationVMProvider =
        RegistrationVM_Factory.create(
            registrationRepositoryProvider,
            provideResourcesProvider,
            provideEmailValidatorProvider,
            provideSignupTrackerProvider);
    // The network API adapter feeds only the account interactor and the activation API bindings.
    this.networkApiProvider = new SignupFeatureDependenciesNetworkApiProvider(builder.signupFeatureDependencies);
    this.provideAccountInteractorProvider =
        DoubleCheck.provider(
            AccountModule_ProvideAccountInteractorFactory.create(
                builder.accountModule, networkApiProvider));
    // The authorization and mediator adapters exist here because the login repository takes them
    // as providers; the inject methods read the same values straight from the dependencies object
    // instead.
    this.authorizationProvider =
        new SignupFeatureDependenciesAuthorizationProvider(builder.signupFeatureDependencies);
    this.mediatorProvider = new SignupFeatureDependenciesMediatorProvider(builder.signupFeatureDependencies);
    // The login repository has the widest input list: the captcha manager, the HTTP service, the
    // dispatchers, the account interactor, authorization and the mediator. Every one of them is
    // assigned above.
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(
            providesCaptchaManagerProvider,
            providesAuthHttpServiceProvider,
            provideDispatchersProvider,
            provideAccountInteractorProvider,
            authorizationProvider,
            mediatorProvider);
    this.loginVMProvider =
        LoginVM_Factory.create(
            provideEmailValidatorProvider,
            provideResourcesProvider,
            loginRepositoryProvider,
            provideSignupTrackerProvider);
    // Cached, unlike the registration and login repositories, so every ForgetPasswordVM built by
    // this component shares one repository.
    this.provideForgetPasswordRepositoryProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideForgetPasswordRepositoryFactory.create(
                builder.signupFeatureModule,
                providesAuthHttpServiceProvider,
                provideDispatchersProvider));
    this.forgetPasswordVMProvider =
        ForgetPasswordVM_Factory.create(
            provideResourcesProvider,
            provideEmailValidatorProvider,
            provideForgetPasswordRepositoryProvider);
    // Also cached. It uses the account interactor on top of the HTTP service and the dispatchers.
    this.providesResetPasswordRepositoryProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvidesResetPasswordRepositoryFactory.create(
                builder.signupFeatureModule,
                providesAuthHttpServiceProvider,
                provideDispatchersProvider,
                provideAccountInteractorProvider));
    this.resetPasswordVMProvider =
        ResetPasswordVM_Factory.create(
            provideResourcesProvider, providesResetPasswordRepositoryProvider);
    this.provideActivationApiProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideActivationApiFactory.create(
                builder.signupFeatureModule, networkApiProvider));
    // Cached activation repository over the cached activation API, shared by every
    // ActivationConfirmEmailVM.
    this.providesActivationRepositoryProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvidesActivationRepositoryFactory.create(
                builder.signupFeatureModule,
                provideActivationApiProvider,
                provideDispatchersProvider));
    this.activationConfirmEmailVMProvider =
        ActivationConfirmEmailVM_Factory.create(
            provideResourcesProvider,
            providesActivationRepositoryProvider,
            provideEmailValidatorProvider);
    // The 5 is the expected number of entries, used to size the map. The raw Provider casts let
    // each factory, typed to its own view model, be stored as a Provider of ViewModel. A new view
    // model needs its own put here to be reachable through the factory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(RegistrationVM.class, (Provider) registrationVMProvider)
            .put(LoginVM.class, (Provider) loginVMProvider)
            .put(ForgetPasswordVM.class, (Provider) forgetPasswordVMProvider)
            .put(ResetPasswordVM.class, (Provider) resetPasswordVMProvider)
            .put(ActivationConfirmEmailVM.class, (Provider) activationConfirmEmailVMProvider)
            .build();
    // Built last because it needs the finished map. DoubleCheck gives each fragment the same
    // factory object across injections.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            SignupFeatureModule_ProvideViewModelFactoryFactory.create(
                builder.signupFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Each inject method only delegates to a private helper that fills the fields. Repeated
   * injection reuses the cached tracker and factory rather than building new ones.
   */
  @Override
  public void inject(SignupActivity activity) {
    injectSignupActivity(activity);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    injectRegistrationFragment(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(ForgetPasswordFragment fragment) {
    injectForgetPasswordFragment(fragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {
    injectResetPasswordFragment(fragment);
  }

  @Override
  public void inject(ActivationCompletionFragment fragment) {
    injectActivationCompletionFragment(fragment);
  }

  @Override
  public void inject(ActivationConfirmEmailFragment fragment) {
    injectActivationConfirmEmailFragment(fragment);
  }

  @Override
  public void inject(ResetPasswordCompletionFragment fragment) {
    injectResetPasswordCompletionFragment(fragment);
  }

  /**
   * The activity receives only authorization, read straight from the dependencies object. A null
   * result throws NullPointerException with the given message instead of being injected.
   */
  private SignupActivity injectSignupActivity(SignupActivity instance) {
    SignupActivity_MembersInjector.injectAuthorization(
        instance,
        Preconditions.checkNotNull(
            signupFeatureDependencies.authorization(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The registration fragment gets three things: the view model factory, the tracker, and the
   * mediator, which is null-checked the same way as authorization.
   */
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    RegistrationFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    RegistrationFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    RegistrationFragment_MembersInjector.injectMediator(
        instance,
        Preconditions.checkNotNull(
            signupFeatureDependencies.mediator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The login fragment takes only the factory and the tracker. Its login repository reaches
   * authorization and the mediator through the view model.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    return instance;
  }

  private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment instance) {
    ForgetPasswordFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    ForgetPasswordFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    return instance;
  }

  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    ResetPasswordFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    ResetPasswordFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    return instance;
  }

  /**
   * This fragment gets no view model factory, only the tracker.
   */
  private ActivationCompletionFragment injectActivationCompletionFragment(
      ActivationCompletionFragment instance) {
    ActivationCompletionFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    return instance;
  }

  /**
   * The confirm email fragment gets the factory alone, with no tracker.
   */
  private ActivationConfirmEmailFragment injectActivationConfirmEmailFragment(
      ActivationConfirmEmailFragment instance) {
    ActivationConfirmEmailFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Tracker plus the null-checked mediator, the same pair the registration fragment gets alongside
   * its factory.
   */
  private ResetPasswordCompletionFragment injectResetPasswordCompletionFragment(
      ResetPasswordCompletionFragment instance) {
    ResetPasswordCompletionFragment_MembersInjector.injectSignupTracker(
        instance, provideSignupTrackerProvider.get());
    ResetPasswordCompletionFragment_MembersInjector.injectMediator(
        instance,
        Preconditions.checkNotNull(
            signupFeatureDependencies.mediator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the component's inputs. The three modules are optional; the dependencies object is
   * not.
   */
  public static final class Builder {
    private SignupFeatureModule signupFeatureModule;

    private CaptchaModule captchaModule;

    private AccountModule accountModule;

    private SignupFeatureDependencies signupFeatureDependencies;

    private Builder() {
    }

    /**
     * Example: with only signupFeatureDependencies set, all three modules are created with their
     * no-argument constructors and the component is built. With nothing set, the modules are
     * filled in and then an IllegalStateException naming SignupFeatureDependencies is thrown.
     */
    public SignupFeatureComponent build() {
      if (signupFeatureModule == null) {
        this.signupFeatureModule = new SignupFeatureModule();
      }
      if (captchaModule == null) {
        this.captchaModule = new CaptchaModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (signupFeatureDependencies == null) {
        throw new IllegalStateException(SignupFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignupFeatureComponent(this);
    }

    /**
     * The setters reject null at once with NullPointerException, not at build time. Calling one
     * twice keeps the last value.
     */
    public Builder captchaModule(CaptchaModule captchaModule) {
      this.captchaModule = Preconditions.checkNotNull(captchaModule);
      return this;
    }

    public Builder signupFeatureModule(SignupFeatureModule signupFeatureModule) {
      this.signupFeatureModule = Preconditions.checkNotNull(signupFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder signupFeatureDependencies(SignupFeatureDependencies signupFeatureDependencies) {
      this.signupFeatureDependencies = Preconditions.checkNotNull(signupFeatureDependencies);
      return this;
    }
  }

  /**
   * The adapters read from the dependencies object on each get rather than capturing a value once.
   * The object is asked again every time a non-cached consumer is built.
   */
  private static class SignupFeatureDependenciesAppProvider implements Provider<AppProvider> {
    private final SignupFeatureDependencies signupFeatureDependencies;

    SignupFeatureDependenciesAppProvider(SignupFeatureDependencies signupFeatureDependencies) {
      this.signupFeatureDependencies = signupFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(
          signupFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SignupFeatureDependenciesNetworkApiProvider implements Provider<NetworkApi> {
    private final SignupFeatureDependencies signupFeatureDependencies;

    SignupFeatureDependenciesNetworkApiProvider(
        SignupFeatureDependencies signupFeatureDependencies) {
      this.signupFeatureDependencies = signupFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(
          signupFeatureDependencies.networkApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SignupFeatureDependenciesAuthorizationProvider implements Provider<AuthorizationApi> {
    private final SignupFeatureDependencies signupFeatureDependencies;

    SignupFeatureDependenciesAuthorizationProvider(
        SignupFeatureDependencies signupFeatureDependencies) {
      this.signupFeatureDependencies = signupFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(
          signupFeatureDependencies.authorization(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SignupFeatureDependenciesMediatorProvider implements Provider<Mediator> {
    private final SignupFeatureDependencies signupFeatureDependencies;

    SignupFeatureDependenciesMediatorProvider(
        SignupFeatureDependencies signupFeatureDependencies) {
      this.signupFeatureDependencies = signupFeatureDependencies;
    }

    @Override
    public Mediator get() {
      return Preconditions.checkNotNull(
          signupFeatureDependencies.mediator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
