package by.zalrezo.activation.di

import app.auth.di.AuthComponent as ActivationDependencies
import by.zalrezo.activation.ui.ActivationActivity
import by.zalrezo.activation.ui.ActivationFragment
import by.zalrezo.activation.ui.resend.ActivationResendFragment
import dagger.Component

/**
 * Graph of the link activation screens. Its dependencies are the auth feature's
 * (app.auth.di.AuthComponent), which the application's dependency map gives to the auth screens.
 */
@Component(dependencies = [ActivationDependencies::class], modules = [ActivationModule::class])
interface ActivationComponent {

    fun inject(activity: ActivationActivity)
    fun inject(fragment: ActivationFragment)
    fun inject(fragment: ActivationResendFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ActivationDependencies): ActivationComponent
    }
}
