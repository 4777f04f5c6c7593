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
import by.zalrezo.auth.ui.socialauth.SocialAuthClientDelegateFactory;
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

import dagger.internal.g_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import dagger.internal.n_2;

import inject.InstanceProvider;

import app.resources.StringProvider;

import sdk.SocialAuthSdk;

import auth5.AuthProvider;

import java.util.Map;

/**
 * Entry point for the auth DI graph; builder() returns a factory that needs the parent
 * AuthComponent.
 */
public final class DaggerAuthComponent {
    public static AuthActivityInjector.Factory builder() {
        return new Builder();
    }

    public static final class Builder implements AuthActivityInjector.Factory {
        public Builder() {
        }

        @Override
        public AuthActivityInjector create(AuthComponent authComponent) {
            // The parent component is passed through i_2.b before it is used, with the result
            // discarded.
            i_2.b(authComponent);
            return new AuthComponentImpl(new AuthModule(), authComponent);
        }
    }

    /**
     * The auth graph: every screen's ViewModel and its dependencies are wired once, in the
     * constructor, from the parent component.
     */
    public static final class AuthComponentImpl extends AuthActivityInjector {

        public j_2<SocialNetworksProvider> authDataProvider;

        public j_2<AuthViewModel> authViewModelProvider;

        public j_2<Context> contextProvider;

        public j_2<SocialAuthSdk> socialAuthSdkProvider;

        public j_2<SocialAuthContract> socialAuthConfigProvider;

        public SocialAuthClientDelegateFactory socialAuthHelper;

        public j_2<SocialAuthClientFactory> socialAuthViewModelProvider;

        public j_2<SocialAuthRepository> socialAuthRepositoryProvider;

        public j_2<DispatcherProvider> coroutinesProvider;

        public j_2<RegisterWithSocialNetworkUseCase> registerWithSocialNetworkUseCaseProvider;

        public j_2<AnalyticsTracker> analyticsTrackerProvider;

        public j_2<SocialNetworkRegistrationViewModel> socialNetworkRegistrationViewModelProvider;

        public j_2<ResetPasswordRepository> resetPasswordRepositoryProvider;

        public j_2<ForgetPasswordUseCase> forgetPasswordUseCaseProvider;

        public j_2<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

        public j_2<ChangePasswordUseCase> changePasswordUseCaseProvider;

        public j_2<ChangePasswordViewModel> changePasswordViewModelProvider;

        public j_2<StringProvider> settingsProvider;

        public j_2<SuccessScreenViewModel> successViewModelProvider;

        public j_2<ActivationRepository> activationRepositoryProvider;

        public j_2<ActivationRequestCodeUseCase> activationRequestCodeUseCaseProvider;

        public j_2<ActivationActivateAccountUseCase> activationActivateAccountUseCaseProvider;

        public j_2<ActivationAccountViewModel> activationAccountViewModelProvider;

        public j_2<AuthWithSocialNetworkUseCase> authWithSocialNetworkUseCaseProvider;

        public j_2<AuthRepository> authRepositoryProvider;

        public j_2<LoginWithEmailUseCase> loginWithEmailUseCaseProvider;

        public j_2<LoginWithSmsUseCase> loginWithSmsUseCaseProvider;

        public j_2<RegistrationUseCase> registrationUseCaseProvider;

        public j_2<AuthProvider> sessionManagerProvider;

        public j_2<SocialNetworkAvailabilityChecker> socialAuthHelperProvider;

        /**
         * A self-reference to this component.
         */
        public final AuthComponentImpl component = this;

        public final AuthModule module;

        public final AuthComponent dependencies;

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
         * Order matters: each provider must be assigned before the later factories that capture
         * it, since they take the field's current value. sessionManagerProvider is set here
         * because initializeSocialAuth reads it.
         */
        public final void initialize(AuthModule module, AuthComponent dependencies) {
            // Adapters that read from the parent component are created first, because the use-case
            // factories below take them as arguments.
            socialAuthRepositoryProvider = new SocialAuthRepositoryProvider(dependencies);
            coroutinesProvider = new CoroutinesProvider(dependencies);
            registerWithSocialNetworkUseCaseProvider = RegisterWithSocialNetworkUseCaseFactory.create(socialAuthRepositoryProvider, coroutinesProvider);
            analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);
            socialNetworkRegistrationViewModelProvider = SocialNetworkRegistrationViewModelFactory.create(registerWithSocialNetworkUseCaseProvider, analyticsTrackerProvider);
            resetPasswordRepositoryProvider = new ResetPasswordRepositoryProvider(dependencies);
            forgetPasswordUseCaseProvider = ForgetPasswordUseCaseFactory.create(resetPasswordRepositoryProvider, coroutinesProvider);
            forgetPasswordViewModelProvider = ForgetPasswordViewModelFactory.create(forgetPasswordUseCaseProvider, analyticsTrackerProvider);
            changePasswordUseCaseProvider = ChangePasswordUseCaseFactory.create(resetPasswordRepositoryProvider, coroutinesProvider);
            changePasswordViewModelProvider = ChangePasswordViewModelFactory.create(changePasswordUseCaseProvider, analyticsTrackerProvider);
            settingsProvider = new SettingsProvider(dependencies);
            successViewModelProvider = SuccessViewModelFactory.create(analyticsTrackerProvider, settingsProvider);
            activationRepositoryProvider = new ActivationRepositoryProvider(dependencies);
            activationRequestCodeUseCaseProvider = ActivationRequestCodeUseCaseFactory.create(activationRepositoryProvider, coroutinesProvider);
            activationActivateAccountUseCaseProvider = ActivationActivateAccountUseCaseFactory.create(activationRepositoryProvider, coroutinesProvider);
            activationAccountViewModelProvider = ActivationAccountViewModelFactory.create(activationRequestCodeUseCaseProvider,
                    activationActivateAccountUseCaseProvider, settingsProvider, analyticsTrackerProvider);
            authWithSocialNetworkUseCaseProvider = AuthWithSocialNetworkUseCaseFactory.create(socialAuthRepositoryProvider, coroutinesProvider);
            authRepositoryProvider = new AuthRepositoryProvider(dependencies);
            loginWithEmailUseCaseProvider = LoginWithEmailUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            loginWithSmsUseCaseProvider = LoginWithSmsUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            registrationUseCaseProvider = RegistrationUseCaseFactory.create(authRepositoryProvider, coroutinesProvider);
            // Must be set before initializeSocialAuth runs, which passes it to the client delegate
            // factory.
            sessionManagerProvider = new SessionManagerProvider(dependencies);
            socialAuthHelperProvider = SocialAuthSessionFactory.create(sessionManagerProvider);
            authDataProvider = SocialAuthUseCaseFactory.create(socialAuthHelperProvider);
            authViewModelProvider = AuthViewModelFactory.create(authWithSocialNetworkUseCaseProvider, loginWithEmailUseCaseProvider,
                    loginWithSmsUseCaseProvider, registrationUseCaseProvider, authDataProvider, analyticsTrackerProvider);
        }

        /**
         * Must run after initialize, which assigns sessionManagerProvider.
         */
        public final void initializeSocialAuth(AuthModule module, AuthComponent dependencies) {
            contextProvider = new ContextProviderDependency(dependencies);
            // n_2.a wraps the factory, so the SDK is created through it instead of on every get()
            // of the bare factory.
            socialAuthSdkProvider = n_2.a(ContextProviderFactory.create(module, contextProvider));
            socialAuthConfigProvider = SocialAuthConfigFactory.create(socialAuthSdkProvider);
            socialAuthHelper = SocialAuthClientDelegateFactory.create(socialAuthConfigProvider, sessionManagerProvider, SocialAuthHelperFactory.getInstance());
            socialAuthViewModelProvider = SocialAuthClientFactoryImpl.provider(socialAuthHelper);
        }

        /**
         * Each injection builds a new ViewModel factory through viewModelFactory(); parent
         * dependencies are passed through i_2.e before they are injected.
         */
        public final ActivationAccountActivity injectActivationAccountActivity(ActivationAccountActivity activationAccountActivity) {
            ActivationAccountActivityMembersInjector.injectViewModelFactory(activationAccountActivity, viewModelFactory());
            ActivationAccountActivityMembersInjector.injectRouter(activationAccountActivity, i_2.e(dependencies.provideService()));
            ActivationAccountActivityMembersInjector.injectNavigator(activationAccountActivity, i_2.e(dependencies.getDependencies()));
            return activationAccountActivity;
        }

        public final AuthActivity injectAuthActivity(AuthActivity authActivity) {
            AuthActivityMembersInjector.injectViewModelFactory(authActivity, viewModelFactory());
            AuthActivityMembersInjector.injectRouter(authActivity, i_2.e(dependencies.provideService()));
            // A launcher is obtained from the provider on every AuthActivity injection.
            AuthActivityMembersInjector.injectSocialAuthLauncher(authActivity, socialAuthViewModelProvider.get());
            AuthActivityMembersInjector.injectSocialAuthRouter(authActivity, i_2.e(dependencies.getSocialAuthClientFactory()));
            AuthActivityMembersInjector.injectNavigator(authActivity, i_2.e(dependencies.getDependencies()));
            return authActivity;
        }

        public final ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
            ChangePasswordActivityMembersInjector.injectRouter(changePasswordActivity, i_2.e(dependencies.provideService()));
            ChangePasswordActivityMembersInjector.injectViewModelFactory(changePasswordActivity, viewModelFactory());
            return changePasswordActivity;
        }

        public final ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
            ForgetPasswordActivityMembersInjector.injectViewModelFactory(forgetPasswordActivity, viewModelFactory());
            return forgetPasswordActivity;
        }

        public final BrameZaActivity injectBrameZaActivity(
                BrameZaActivity brameZaActivity) {
            ForgetPasswordConfirmationActivityMembersInjector.injectViewModelFactory(brameZaActivity, viewModelFactory());
            ForgetPasswordConfirmationActivityMembersInjector.injectRouter(brameZaActivity, i_2.e(dependencies.provideService()));
            return brameZaActivity;
        }

        public final SocialNetworkRegistrationActivity injectSocialNetworkRegistrationActivity(
                SocialNetworkRegistrationActivity socialNetworkRegistrationActivity) {
            SocialNetworkRegistrationActivityMembersInjector.injectViewModelFactory(socialNetworkRegistrationActivity, viewModelFactory());
            SocialNetworkRegistrationActivityMembersInjector.injectRouter(socialNetworkRegistrationActivity, i_2.e(dependencies.provideService()));
            return socialNetworkRegistrationActivity;
        }

        public final SuccessActivity injectSuccessActivity(SuccessActivity successActivity) {
            SuccessActivityMembersInjector.injectViewModelFactory(successActivity, viewModelFactory());
            SuccessActivityMembersInjector.injectRouter(successActivity, i_2.e(dependencies.provideService()));
            return successActivity;
        }

        /**
         * Map sized for the 6 ViewModels below; a ViewModel class that is missing here cannot be
         * created by the factory.
         */
        public final Map<Class<? extends ViewModel>, InstanceProvider<ViewModel>> viewModelProviders() {
            return g_2.<Class<? extends ViewModel>, InstanceProvider<ViewModel>>b(6)
                    .c(SocialNetworkRegistrationViewModel.class, (InstanceProvider) socialNetworkRegistrationViewModelProvider)
                    .c(ForgetPasswordViewModel.class, (InstanceProvider) forgetPasswordViewModelProvider)
                    .c(ChangePasswordViewModel.class, (InstanceProvider) changePasswordViewModelProvider)
                    .c(SuccessScreenViewModel.class, (InstanceProvider) successViewModelProvider)
                    .c(ActivationAccountViewModel.class, (InstanceProvider) activationAccountViewModelProvider)
                    .c(AuthViewModel.class, (InstanceProvider) authViewModelProvider)
                    .a();
        }

        /**
         * A new factory and a new map are built on every call; the underlying providers are
         * shared.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelProviders());
        }

        /**
         * Fields must be assigned before the initialize calls, which build the providers that the
         * inject methods depend on.
         */
        public AuthComponentImpl(AuthModule module, AuthComponent dependencies) {
            this.module = module;
            this.dependencies = dependencies;
            initialize(module, dependencies);
            initializeSocialAuth(module, dependencies);
        }

        /**
         * Adapter that reads the repository from the parent component on every get() instead of
         * caching it; the other nested providers below follow the same pattern.
         */
        public static final class SocialAuthRepositoryProvider implements j_2<SocialAuthRepository> {
            public final AuthComponent dependencies;

            public SocialAuthRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SocialAuthRepository get() {
                return i_2.e(dependencies.getSocialAuthRepository());
            }
        }

        public static final class CoroutinesProvider implements j_2<DispatcherProvider> {
            public final AuthComponent dependencies;

            public CoroutinesProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return i_2.e(dependencies.getDispatcherProvider());
            }
        }

        public static final class AnalyticsTrackerProvider implements j_2<AnalyticsTracker> {
            public final AuthComponent dependencies;

            public AnalyticsTrackerProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return i_2.e(dependencies.getAnalyticsTracker());
            }
        }

        public static final class ResetPasswordRepositoryProvider implements j_2<ResetPasswordRepository> {
            public final AuthComponent dependencies;

            public ResetPasswordRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResetPasswordRepository get() {
                return i_2.e(dependencies.getResetPasswordRepository());
            }
        }

        public static final class SettingsProvider implements j_2<StringProvider> {
            public final AuthComponent dependencies;

            public SettingsProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return i_2.e(dependencies.getStringProvider());
            }
        }

        public static final class ActivationRepositoryProvider implements j_2<ActivationRepository> {
            public final AuthComponent dependencies;

            public ActivationRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ActivationRepository get() {
                return i_2.e(dependencies.getActivationRepository());
            }
        }

        public static final class AuthRepositoryProvider implements j_2<AuthRepository> {
            public final AuthComponent dependencies;

            public AuthRepositoryProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthRepository get() {
                return i_2.e(dependencies.getAuthRepository());
            }
        }

        public static final class SessionManagerProvider implements j_2<AuthProvider> {
            public final AuthComponent dependencies;

            public SessionManagerProvider(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthProvider get() {
                return i_2.e(dependencies.getAuthProvider());
            }
        }

        public static final class ContextProviderDependency implements j_2<Context> {
            public final AuthComponent dependencies;

            public ContextProviderDependency(AuthComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return i_2.e(dependencies.getContext());
            }
        }
    }
}
