/*
 * Adds SMSCodeVerificationVM to Dagger's multibound map of ViewModel types, keyed by its class, so
 * a factory reading that map can create it when the fragment asks for that class.
 */
package se.alvotia.belarus.signup.verification

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import se.alvotia.belarus.app.di.viewmodel.ViewModelKey
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM

@Module
abstract class SMSCodeVerificationFragmentBinderModule {

    /**
     * Injector for [SMSCodeVerificationVM].
     */
    @Binds
    @IntoMap
    @ViewModelKey(SMSCodeVerificationVM::class)
    abstract fun bindPhoneVerificationVM(
        viewModel: SMSCodeVerificationVM
    ): ViewModel
}
