/*
 * Wires the auth screens' activities to their view models and services. builder() yields a factory
 * that takes the parent AuthComponent and builds an AuthComponentImpl. Its constructor fills a
 * chain of providers: repositories, dispatchers, analytics, strings, the auth provider and the
 * Context are read from the parent, and use cases and view models are composed from them. Each
 * inject method then gives an activity a ViewModelProvider.Factory backed by a map from view model
 * class to provider, along with router, navigator, mediator or launcher objects. Provider fields
 * are only valid once the constructor has finished.
 */
package app.auth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import by.zalrezo.auth.ui.activation.ActivationAccountActivity;
import by.zalrezo.auth.ui.activation.ActivationAccountActivityMembersInjector;
import by.zalrezo.auth.ui.activation.ActivationAccountViewModel;
import by.zalrezo.auth.ui.activation.ActivationAccountViewModelFactory;
import by.zalrezo.auth.ui.activation.data.ActivationActivateAccountUseCase;
import by.zalrezo.auth.ui.activation.data.ActivationActivateAccountUseCaseFactory;
import by.zalrezo.auth.ui.activation.data.ActivationRequestCodeUseCase;
import by.zalrezo.auth.ui.activation.data.ActivationRequestCodeUseCaseFactory;
import by.zalrezo.auth.ui.auth.AuthActivity;
import by.zalrezo.auth.ui.auth.AuthActivityMembersInjector;
import by.zalrezo.auth.ui.auth.AuthViewModel;
import by.zalrezo.auth.ui.auth.AuthViewModelFactory;
import by.zalrezo.auth.ui.auth.data.AuthWithSocialNetworkUseCase;
import by.zalrezo.auth.ui.auth.data.AuthWithSocialNetworkUseCaseFactory;
import by.zalrezo.auth.ui.auth.data.LoginWithEmailUseCase;
import by.zalrezo.auth.ui.auth.data.LoginWithEmailUseCaseFactory;
import by.zalrezo.auth.ui.auth.data.LoginWithSmsUseCase;
import by.zalrezo.auth.ui.auth.data.LoginWithSmsUseCaseFactory;
import by.zalrezo.auth.ui.auth.data.RegistrationUseCase;
import by.zalrezo.auth.ui.auth.data.RegistrationUseCaseFactory;
import by.zalrezo.auth.ui.auth.data.SocialAuthUseCaseFactory;
import by.zalrezo.auth.ui.auth.data.SocialNetworksProvider;
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity;
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivityMembersInjector;
import by.zalrezo.auth.ui.changepassword.ChangePasswordViewModel;
import by.zalrezo.auth.ui.changepassword.ChangePasswordViewModelFactory;
import by.zalrezo.auth.ui.changepassword.data.ChangePasswordUseCase;
import by.zalrezo.auth.ui.changepassword.data.ChangePasswordUseCaseFactory;
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordActivity;
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordActivityMembersInjector;
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordViewModel;
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordViewModelFactory;
import by.zalrezo.auth.ui.forgetpassword.data.ForgetPasswordUseCase;
import by.zalrezo.auth.ui.forgetpassword.data.ForgetPasswordUseCaseFactory;
import by.zalrezo.auth.ui.brameza.BrameZaActivity;
import by.zalrezo.auth.ui.socialauth.ZalrezoSocialAuthClientFactory;
import by.zalrezo.auth.ui.socialauth.SocialAuthClientFactory;
import by.zalrezo.auth.ui.socialauth.SocialAuthClientFactoryImpl;
import by.zalrezo.auth.ui.socialauth.SocialAuthConfigFactory;
import by.zalrezo.auth.ui.socialauth.SocialAuthContract;
import by.zalrezo.auth.ui.socialauth.SocialAuthHelperFactory;
import by.zalrezo.auth.ui.socialauth.SocialAuthSessionFactory;
import by.zalrezo.auth.ui.socialauth.SocialNetworkAvailabilityChecker;
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationActivity;
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationActivityMembersInjector;
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationViewModel;
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationViewModelFactory;
import by.zalrezo.auth.ui.socialnetworkntf.data.RegisterWithSocialNetworkUseCase;
import by.zalrezo.auth.ui.socialnetworkntf.data.RegisterWithSocialNetworkUseCaseFactory;
import by.zalrezo.auth.ui.successscreen.SuccessActivity;
import by.zalrezo.auth.ui.successscreen.SuccessActivityMembersInjector;
import by.zalrezo.auth.ui.successscreen.SuccessScreenViewModel;
import by.zalrezo.auth.ui.successscreen.SuccessViewModelFactory;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.ActivationRepository;
import by.zalrezo.re.auth.data.AuthRepository;
import by.zalrezo.re.auth.data.ResetPasswordRepository;
import by.zalrezo.re.auth.data.SocialAuthRepository;

import confirmation.ForgetPasswordConfirmationActivityMembersInjector;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import app.resources.StringProvider;

import com.yandex.authsdk.YandexAuthSdk;

import auth5.AuthProvider;

import java.util.Map;

public final class DaggerAuthComponent {
    /**
     * Builder has no state, so each call returns an independent factory that can build any number
     * of components.
     */
    public static AuthActivityInjector.Factory builder() {
        return new Builder();
    }

    public static final class Builder implements AuthActivityInjector.Factory {
        public Builder() {
        }

        @Override
        public AuthActivityInjector create(AuthComponent authComponent) {
            // A null parent fails here instead of later inside a provider. Each create call builds
            // a new AuthModule, so two components never share a module.
            Preconditions.checkNotNull(authComponent);
            return new AuthComponentImpl(new AuthModule(), authComponent);
        }
    }

    /**
     * Holds the whole provider graph for one parent component. Every provider field is assigned by
     * initialize or initializeSocialAuth.
     */
    public static final class AuthComponentImpl extends AuthActivityInjector {

        public Provider<SocialNetworksProvider> authDataProvider;

        public Provider<AuthViewModel> authViewModelProvider;

        public Provider<Context> contextProvider;

        public Provider<YandexAuthSdk> socialAuthSdkProvider;

        public Provider<SocialAuthContract> socialAuthConfigProvider;

        /**
         * Unlike its neighbours, this is a built object rather than a provider;
         * socialAuthViewModelProvider wraps it.
         */
        public ZalrezoSocialAuthClientFactory socialAuthHelper;

        public Provider<SocialAuthClientFactory> socialAuthViewModelProvider;

        public Provider<SocialAuthRepository> socialAuthRepositoryProvider;

        public Provider<DispatcherProvider> coroutinesProvider;

        public Provider<RegisterWithSocialNetworkUseCase> registerWithSocialNetworkUseCaseProvider;

        public Provider<AnalyticsTracker> analyticsTrackerProvider;

        public Provider<SocialNetworkRegistrationViewModel> socialNetworkRegistrationViewModelProvider;

        public Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

        public Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider;

        public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

        public Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

        public Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

        public Provider<StringProvider> settingsProvider;

        public Provider<SuccessScreenViewModel> successViewModelProvider;

        public Provider<ActivationRepository> activationRepositoryProvider;

        public Provider<ActivationRequestCodeUseCase> activationRequestCodeUseCaseProvider;

        public Provider<ActivationActivateAccountUseCase> activationActivateAccountUseCaseProvider;

        public Provider<ActivationAccountViewModel> activationAccountViewModelProvider;

        public Provider<AuthWithSocialNetworkUseCase> authWithSocialNetworkUseCaseProvider;

        public Provider<AuthRepository> authRepositoryProvider;

        public Provider<LoginWithEmailUseCase> loginWithEmailUseCaseProvider;

        public Provider<LoginWithSmsUseCase> loginWithSmsUseCaseProvider;

        public Provider<RegistrationUseCase> registrationUseCaseProvider;

        /**
         * Assigned in initialize but read by initializeSocialAuth.
         */
        public Provider<AuthProvider> sessionManagerProvider;

        public Provider<SocialNetworkAvailabilityChecker> socialAuthHelperProvider;

        public final AuthComponentImpl component = this;

        public final AuthModule module;

        public final AuthComponent dependencies;

        /**
         * Each public entry point forwards to the matching inject...Activity method, which sets
         * the activity's fields and returns the activity.
         */
        @Override
        public void injectActivationAccount(ActivationAccountActivity activationAccountActivity) {
            injectActivationAccountActivity(activationAccountActivity);
        }

        @Override
        public void injectAuth(AuthActivity authActivity) {
            injectAuthActivity(authActivity);
        }

        @Override
        public void injectChangePassword(ChangePasswordActivity changePasswordActivity) {
            injectChangePasswordActivity(changePasswordActivity);
        }

        @Override
        public void injectForgetPassword(ForgetPasswordActivity forgetPasswordActivity) {
            injectForgetPasswordActivity(forgetPasswordActivity);
        }

        @Override
        public void injectBrameZa(
                BrameZaActivity brameZaActivity) {
            injectBrameZaActivity(brameZaActivity);
        }

        @Override
        public void injectSocialNetworkRegistration(
                SocialNetworkRegistrationActivity socialNetworkRegistrationActivity) {
            injectSocialNetworkRegistrationActivity(socialNetworkRegistrationActivity);
        }

        @Override
        public void injectSuccess(SuccessActivity successActivity) {
            injectSuccessActivity(successActivity);
        }

        /**
         * Builds the providers in dependency order. Each create call takes providers assigned on
         * earlier lines, so moving a line above the one that sets its inputs would pass null into
         * that factory. Use cases pair a repository provider with the dispatcher provider. View
         * models pair use cases with the analytics tracker.
         */
        public final void initialize(AuthModule module, AuthComponent dependencies) {
            socialAuthRepositoryProvider = new SocialAuthRepositoryProvider(dependencies);
            // This dispatcher provider is shared by every use case built below.
            coroutinesProvider = new CoroutinesProvider(dependencies);
            registerWithSocialNetworkUseCaseProvider = RegisterWithSocialNetworkUseCaseFactory.create(socialAuthRepositoryProvider, coroutinesProvider);
            analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);
            socialNetworkRegistrationViewModelProvider = SocialNetworkRegistrationViewModelFactory.create(registerWithSocialNetworkUseCaseProvider, analyticsTrackerProvider);
            resetPasswordRepositoryProvider = new ResetPasswordRepositoryProvider(dependencies);
            forgetPasswordUseCaseProvider = ForgetPasswordUseCaseFactory.create(resetPasswordRepositoryProvider, coroutinesProvider);
            forgetPasswordViewModelProvider = ForgetPasswordViewModelFactory.create(forgetPasswordUseCaseProvider, analyticsTrackerProvider);
            changePasswordUseCaseProvider = ChangePasswordUseCaseFactory.create(resetPasswordRepositoryProvider, coroutinesProvider);
            changePasswordViewModelProvider = ChangePasswordViewModelFactory.create(changePasswordUseCaseProvider, analyticsTrackerProvider);
            // Supplies strings to the success and activation view models only.
            settingsProvider = new SettingsProvider(dependencies);
            successViewModelProvider = SuccessViewModelFactory.create(analyticsTrackerProvider, settingsProvider);
            activationRepositoryProvider = new ActivationRepositoryProvider(dependencies);
            activationRequestCodeUseCaseProvider = ActivationRequestCodeUseCaseFactory.create(activationRepositoryProvider, coroutinesProvider);
            activationActivateAccountUseCaseProvider = ActivationActivateAccountUseCaseFactory.create(activationRepositoryProvider, coroutinesProvider);
            // The activation view model takes both activation use cases plus strings and
            // analytics.
            activationAccountViewModelProvider = ActivationAccountViewModelFactory.create(activationRequestCodeUseCaseProvider,
                    activationActivateAccountUseCaseProvider, settingsProvider, analyticsTrackerProvider);
            authWithSocialNetworkUseCaseProvider = AuthWithSocialNetworkUseCaseFactory.create(socialAuthRepositoryProvider, coroutinesProvider);
            authRepositoryProvider = new AuthRepositoryProvider(dependencies);
            loginWithEmailUseCaseProvider = LoginWithEmailUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            loginWithSmsUseCaseProvider = LoginWithSmsUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            registrationUseCaseProvider = RegistrationUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            sessionManagerProvider = new SessionManagerProvider(dependencies);
            // Two steps turn the session manager into the networks provider for AuthViewModel:
            // SocialAuthSessionFactory yields the availability checker, and
            // SocialAuthUseCaseFactory wraps that as a SocialNetworksProvider.
            socialAuthHelperProvider = SocialAuthSessionFactory.create(sessionManagerProvider);
            authDataProvider = SocialAuthUseCaseFactory.create(socialAuthHelperProvider);
            // The widest node: four use cases, the networks provider and the tracker.
            authViewModelProvider = AuthViewModelFactory.create(authWithSocialNetworkUseCaseProvider, loginWithEmailUseCaseProvider,
                    loginWithSmsUseCaseProvider, registrationUseCaseProvider, authDataProvider, analyticsTrackerProvider);
        }

        /**
         * Reads sessionManagerProvider, so it must run after initialize; run first, it would pass
         * null into the client factory. The Context is read lazily through contextProvider.
         */
        public final void initializeSocialAuth(AuthModule module, AuthComponent dependencies) {
            contextProvider = new ContextProviderDependency(dependencies);
            // SingleCheck memoizes the SDK, so later gets return the stored instance instead of
            // asking the module again.
            socialAuthSdkProvider = SingleCheck.provider(ContextProviderFactory.create(module, contextProvider));
            socialAuthConfigProvider = SocialAuthConfigFactory.create(socialAuthSdkProvider);
            // Built once, here, with a new SocialAuthHelperFactory; every later get of
            // socialAuthViewModelProvider wraps this same object.
            socialAuthHelper = ZalrezoSocialAuthClientFactory.create(socialAuthConfigProvider, sessionManagerProvider, SocialAuthHelperFactory.create());
            socialAuthViewModelProvider = SocialAuthClientFactoryImpl.provider(socialAuthHelper);
        }

        /**
         * Router and navigator come straight from the parent. checkNotNullFromComponent throws if
         * the parent returns null, so injection fails instead of leaving a null field.
         */
        public final ActivationAccountActivity injectActivationAccountActivity(ActivationAccountActivity activationAccountActivity) {
            ActivationAccountActivityMembersInjector.injectViewModelFactory(activationAccountActivity, viewModelFactory());
            ActivationAccountActivityMembersInjector.injectRouter(activationAccountActivity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            ActivationAccountActivityMembersInjector.injectNavigator(activationAccountActivity, Preconditions.checkNotNullFromComponent(dependencies.provideService()));
            return activationAccountActivity;
        }

        public final AuthActivity injectAuthActivity(AuthActivity authActivity) {
            // The social auth launcher is fetched from socialAuthViewModelProvider when injection
            // runs. The social auth router comes from the parent's getAuthorizationApi.
            AuthActivityMembersInjector.injectViewModelFactory(authActivity, viewModelFactory());
            AuthActivityMembersInjector.injectRouter(authActivity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            AuthActivityMembersInjector.injectSocialAuthLauncher(authActivity, socialAuthViewModelProvider.get());
            AuthActivityMembersInjector.injectSocialAuthRouter(authActivity, Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi()));
            AuthActivityMembersInjector.injectNavigator(authActivity, Preconditions.checkNotNullFromComponent(dependencies.provideService()));
            return authActivity;
        }

        public final ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
            // The change-password and forget-password screens receive only the view model factory.
            ChangePasswordActivityMembersInjector.injectViewModelFactory(changePasswordActivity, viewModelFactory());
            return changePasswordActivity;
        }

        public final ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
            ForgetPasswordActivityMembersInjector.injectViewModelFactory(forgetPasswordActivity, viewModelFactory());
            return forgetPasswordActivity;
        }

        public final BrameZaActivity injectBrameZaActivity(
                BrameZaActivity brameZaActivity) {
            // Sets the view model factory and router through
            // ForgetPasswordConfirmationActivityMembersInjector's methods.
            ForgetPasswordConfirmationActivityMembersInjector.injectViewModelFactory(brameZaActivity, viewModelFactory());
            ForgetPasswordConfirmationActivityMembersInjector.injectRouter(brameZaActivity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return brameZaActivity;
        }

        public final SocialNetworkRegistrationActivity injectSocialNetworkRegistrationActivity(
                SocialNetworkRegistrationActivity socialNetworkRegistrationActivity) {
            SocialNetworkRegistrationActivityMembersInjector.injectViewModelFactory(socialNetworkRegistrationActivity, viewModelFactory());
            // The parent's getDependencies result is injected here as the feature provider. Other
            // screens receive the same call's result as a router or, on the success screen, as a
            // mediator.
            SocialNetworkRegistrationActivityMembersInjector.injectFeatureProvider(socialNetworkRegistrationActivity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return socialNetworkRegistrationActivity;
        }

        public final SuccessActivity injectSuccessActivity(SuccessActivity successActivity) {
            SuccessActivityMembersInjector.injectViewModelFactory(successActivity, viewModelFactory());
            SuccessActivityMembersInjector.injectMediator(successActivity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return successActivity;
        }

        /**
         * Six entries, matching the capacity passed to newMapBuilder; add a view model here and
         * raise that number together. The raw casts fit each typed provider into the map's
         * Provider<ViewModel> value type.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6)
                    .put(SocialNetworkRegistrationViewModel.class, (javax.inject.Provider) socialNetworkRegistrationViewModelProvider)
                    .put(ForgetPasswordViewModel.class, (javax.inject.Provider) forgetPasswordViewModelProvider)
                    .put(ChangePasswordViewModel.class, (javax.inject.Provider) changePasswordViewModelProvider)
                    .put(SuccessScreenViewModel.class, (javax.inject.Provider) successViewModelProvider)
                    .put(ActivationAccountViewModel.class, (javax.inject.Provider) activationAccountViewModelProvider)
                    .put(AuthViewModel.class, (javax.inject.Provider) authViewModelProvider)
                    .build();
        }

        /**
         * Builds a new map and factory on every call, which means once per injected activity.
         * AuthModule.provideViewModelFactory receives the map and returns the factory.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelProviders());
        }

        /**
         * module and dependencies are set before the initialize calls. initializeSocialAuth must
         * follow initialize.
         */
        public AuthComponentImpl(AuthModule module, AuthComponent dependencies) {
            this.module = module;
            this.dependencies = dependencies;
            initialize(module, dependencies);
            initializeSocialAuth(module, dependencies);
        }

        /**
         * This adapter and the ones below read their value from the parent AuthComponent on every
         * get(), with no caching. checkNotNullFromComponent turns a null from the parent into a
         * NullPointerException at that point.
         */
        public static final class SocialAuthRepositoryProvider implements Provider<SocialAuthRepository> {
            public final AuthComponent dependencies;

            public SocialAuthRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SocialAuthRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSocialAuthRepository());
            }
        }

        /**
         * Supplies the dispatchers that every use case in this component receives.
         */
        public static final class CoroutinesProvider implements Provider<DispatcherProvider> {
            public final AuthComponent dependencies;

            public CoroutinesProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        /**
         * One tracker source feeds all six view models.
         */
        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final AuthComponent dependencies;

            public AnalyticsTrackerProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
            }
        }

        /**
         * Backs both the forget-password and change-password use cases.
         */
        public static final class ResetPasswordRepositoryProvider implements Provider<ResetPasswordRepository> {
            public final AuthComponent dependencies;

            public ResetPasswordRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResetPasswordRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResetPasswordRepository());
            }
        }

        /**
         * Supplies the parent's StringProvider.
         */
        public static final class SettingsProvider implements Provider<StringProvider> {
            public final AuthComponent dependencies;

            public SettingsProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        /**
         * Backs both activation use cases.
         */
        public static final class ActivationRepositoryProvider implements Provider<ActivationRepository> {
            public final AuthComponent dependencies;

            public ActivationRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ActivationRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getActivationRepository());
            }
        }

        /**
         * Backs the email login, SMS login and registration use cases.
         */
        public static final class AuthRepositoryProvider implements Provider<AuthRepository> {
            public final AuthComponent dependencies;

            public AuthRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthRepository());
            }
        }

        /**
         * Supplies the parent's getFeatureComponent result, typed as AuthProvider.
         */
        public static final class SessionManagerProvider implements Provider<AuthProvider> {
            public final AuthComponent dependencies;

            public SessionManagerProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureComponent());
            }
        }

        /**
         * The Context source for ContextProviderFactory. Because of SingleCheck, it is normally
         * read only while the first SDK is built.
         */
        public static final class ContextProviderDependency implements Provider<Context> {
            public final AuthComponent dependencies;

            public ContextProviderDependency(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }
    }
}
