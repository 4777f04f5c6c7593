/*
 * Contributes five view models to a multibound map keyed by their class, which SignupFeatureModule
 * passes to the view model factory. Each @Binds @IntoMap entry stores a Provider, so a view model
 * is created only when the factory asks for that class.
 */
package by.zalrezo.signup.di

import androidx.lifecycle.ViewModel

import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.signup.ui.activation.ActivationConfirmEmailVM
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordVM
import by.zalrezo.signup.ui.login.LoginVM
import by.zalrezo.signup.ui.registration.RegistrationVM

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {
    @ViewModelKey(LoginVM::class)
    @Binds
    @IntoMap
    abstract fun bindsLoginVM(loginVM: LoginVM): ViewModel

    @ViewModelKey(ForgetPasswordVM::class)
    @Binds
    @IntoMap
    abstract fun bindsForgetPasswordVM(loginVM: ForgetPasswordVM): ViewModel

    /**
     * The method name differs from the bound class, but only ViewModelKey decides the map key.
     */
    @ViewModelKey(ResetPasswordVM::class)
    @Binds
    @IntoMap
    abstract fun bindsSetupNewPasswordVM(loginVM: ResetPasswordVM): ViewModel

    @ViewModelKey(RegistrationVM::class)
    @Binds
    @IntoMap
    abstract fun bindsRegistrationVM(registrationVM: RegistrationVM): ViewModel

    @ViewModelKey(ActivationConfirmEmailVM::class)
    @Binds
    @IntoMap
    abstract fun bindsActivationConfirmEmailVM(activationConfirmEmailVM: ActivationConfirmEmailVM): ViewModel

}
