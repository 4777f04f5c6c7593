/*
 * Registers VerificationCompleteVM in Dagger's multibound ViewModel map under its own class key,
 * so it can be looked up by that class.
 */
package se.alvotia.belarus.signup.success

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import se.alvotia.belarus.app.di.viewmodel.ViewModelKey
import se.alvotia.belarus.phone.verification.viewmodel.VerificationCompleteVM

@Module
abstract class VerificationCompleteFragmentBinderModule {
    
    @Binds
    @IntoMap
    @ViewModelKey(VerificationCompleteVM::class)
    abstract fun bindVerificationSuccessVM(viewModel: VerificationCompleteVM): ViewModel
    
    
}
