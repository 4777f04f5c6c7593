/*
 * Dagger component for code verification. Its factory takes a CodeVerificationDependencies
 * instance and binds the SOURCE value into the graph, where CodeVerificationModule reads it to
 * pick implementations. The two inject methods fill the fields of the SMS verification activity
 * and fragment.
 */
package code.verification.di

import by.zalrezo.code.ui.SmsCodeVerificationFragment
import by.zalrezo.code.ui.SmsVerificationActivity
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [CodeVerificationDependencies::class], modules = [CodeVerificationModule::class])
abstract class CodeVerificationComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: CodeVerificationDependencies,
            @BindsInstance source: CodeVerificationFeatureApi.SOURCE
        ): CodeVerificationComponent
    }

    abstract fun inject(activity: SmsVerificationActivity)
    abstract fun inject(fragment: SmsCodeVerificationFragment)
}
