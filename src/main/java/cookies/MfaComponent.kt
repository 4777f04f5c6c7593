/*
 * Declares the graph that Dagger implements as DaggerMfaComponent. The three inject methods fill a
 * fragment's members, and the Builder must be given MfaFeatureDependencies before build(), which
 * otherwise throws IllegalStateException.
 */
package cookies

import by.zalrezo.mfa.ui.description.MfaDescriptionFragment
import by.zalrezo.mfa.ui.turn.MfaTurnFragment
import by.zalrezo.mfa.ui.turn.MfaTurnSuccessFragment
import dagger.Component

/**
 * Graph of the MFA turn-on screens, built per fragment from the host's [MfaFeatureDependencies].
 */
@Component(dependencies = [MfaFeatureDependencies::class], modules = [MfaModule::class])
interface MfaComponent {

    fun inject(fragment: MfaDescriptionFragment)
    fun inject(fragment: MfaTurnFragment)
    fun inject(fragment: MfaTurnSuccessFragment)

    @Component.Builder
    interface Builder {
        fun dependencies(dependencies: MfaFeatureDependencies): Builder
        fun build(): MfaComponent
    }
}
