/*
 * Adds SharedVerificationVM to the ViewModel map behind the injected factory, and exposes
 * VerificationActivity as the navigator that the view model is built with.
 */
package se.alvotia.belarus.signup

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import se.alvotia.belarus.app.di.viewmodel.ViewModelKey
import se.alvotia.belarus.phone.verification.navigation.VerificationNavigator
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM

@Module
abstract class VerificationActivityBinderModule {

    @Binds
    @IntoMap
    @ViewModelKey(SharedVerificationVM::class)
    abstract fun bindSharedVerificationVM(viewModel: SharedVerificationVM): ViewModel

    /**
     * Lets providesSharedVM receive the activity.
     */
    @Binds
    abstract fun bindsVerificationNavigator(activity: VerificationActivity): VerificationNavigator
}
