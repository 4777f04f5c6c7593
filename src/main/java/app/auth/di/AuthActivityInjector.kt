/*
 * Dagger subcomponent that injects dependencies into the auth feature's activities. It is created
 * only through its Factory, which binds an AuthComponent instance into the graph so that the
 * component's exposed bindings can serve the members-injection methods.
 */
package app.auth.di

import by.zalrezo.auth.ui.activation.ActivationAccountActivity
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordActivity
import by.zalrezo.auth.ui.brameza.BrameZaActivity
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationActivity
import by.zalrezo.auth.ui.successscreen.SuccessActivity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
abstract class AuthActivityInjector {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance signupFeatureComponent: AuthComponent): AuthActivityInjector
    }

    abstract fun injectAuth(authActivity: AuthActivity)

    abstract fun injectActivationAccount(activationAccountActivity: ActivationAccountActivity)

    abstract fun injectForgetPassword(forgetPasswordActivity: ForgetPasswordActivity)

    abstract fun injectBrameZa(brameZaActivity: BrameZaActivity)

    abstract fun injectChangePassword(changePasswordActivity: ChangePasswordActivity)

    abstract fun injectSuccess(successActivity: SuccessActivity)

    abstract fun injectSocialNetworkRegistration(socialNetworkRegistrationActivity: SocialNetworkRegistrationActivity)
}
