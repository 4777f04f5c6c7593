/*
 * Builds the signup feature's Dagger graph and passes it to the signup activity and fragments
 * through member-injection methods. Outside objects enter only through a SignupFeatureDependencies
 * instance. The four listed modules add view models, repositories, validators and similar objects
 * on top of those. The companion keeps one component per process, so the first caller's
 * dependencies are used and every later screen shares the same scoped objects.
 */
package by.zalrezo.signup.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.captcha.di.CaptchaModule
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.signup.ui.SignupActivity
import by.zalrezo.signup.ui.activation.ActivationCompletionFragment
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailFragment
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordFragment
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordCompletionFragment
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordFragment
import by.zalrezo.signup.ui.login.LoginFragment
import by.zalrezo.signup.ui.registration.RegistrationFragment

import dagger.Component

/**
 * Bindings marked PerFeature in the modules are created once for each instance of this component.
 */
@PerFeature
@Component(
    dependencies = [SignupFeatureDependencies::class],
    modules = [
        ViewModelsModule::class, CaptchaModule::class, SignupFeatureModule::class, AccountModule::class
    ]
)
abstract class SignupFeatureComponent {

    abstract fun inject(signUpActivity: SignupActivity)

    abstract fun inject(activationCompletionFragment: ActivationCompletionFragment)

    abstract fun inject(activationConfirmEmailFragment: ActivationConfirmEmailFragment)

    abstract fun inject(forgotPasswordFragment: ForgetPasswordFragment)

    abstract fun inject(resetPasswordCompletionFragment: ResetPasswordCompletionFragment)

    abstract fun inject(resetPasswordFragment: ResetPasswordFragment)

    abstract fun inject(loginFragment: LoginFragment)

    abstract fun inject(registrationFragment: RegistrationFragment)

    /**
     * Dagger generates a builder for this nested component that takes one instance of each listed
     * type. Those instances back the SignupFeatureDependencies accessors, so the built component
     * can be passed to get.
     */
    @PerFeature
    @Component(
        dependencies = [
            Mediator::class,
            AppProvider::class,
            NetworkApi::class,
            AppLocale::class,
            AuthorizationApi::class
        ]
    )
    interface SignupFeatureDependenciesComponent : SignupFeatureDependencies

    companion object {

        private var signupFeatureComponent: SignupFeatureComponent? = null

        /**
         * Returns the cached component if one exists and ignores the argument. Otherwise it builds
         * a component from the given dependencies and caches it.
         */
        operator fun get(signupFeatureDependencies: SignupFeatureDependencies): SignupFeatureComponent {
            if (signupFeatureComponent == null) {
                signupFeatureComponent = DaggerSignupFeatureComponent.builder()
                    .signupFeatureDependencies(signupFeatureDependencies)
                    .build()
            }
            return signupFeatureComponent!!
        }
    }
}
