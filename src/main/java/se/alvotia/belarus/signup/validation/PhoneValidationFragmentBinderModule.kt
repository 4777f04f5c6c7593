/*
 * Registers PhoneValidationVM in the multibound ViewModel map under its class key, so the injected
 * ViewModelProvider.Factory can build it when a fragment requests that class.
 */
package se.alvotia.belarus.signup.validation

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import se.alvotia.belarus.app.di.viewmodel.ViewModelKey
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM

@Module
abstract class PhoneValidationFragmentBinderModule {
    @Binds
    @IntoMap
    @ViewModelKey(PhoneValidationVM::class)
    abstract fun bindPhoneVerificationVM(validationVM: PhoneValidationVM): ViewModel
}
