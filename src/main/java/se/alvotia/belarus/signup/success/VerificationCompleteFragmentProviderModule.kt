/*
 * Supplies VerificationCompleteVM to Dagger and pulls in the bindings of
 * VerificationActivityProviderModule.
 */
package se.alvotia.belarus.signup.success

import dagger.Module
import dagger.Provides

import se.alvotia.belarus.phone.verification.viewmodel.VerificationCompleteVM
import se.alvotia.belarus.signup.VerificationActivityProviderModule

@Module(includes = [(VerificationActivityProviderModule::class)])
class VerificationCompleteFragmentProviderModule {
    
    @Provides
    fun providesVerificationCompleteVM(): VerificationCompleteVM {
        return VerificationCompleteVM()
    }
    
}
