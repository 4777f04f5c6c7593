/*
 * Declares the injection points for the deactivation activity and its two fragments; a Factory
 * builds the component, and it needs DeactivationDependencies before any inject call can be made.
 */
package app.deactivation2

import app.deactivation.ui.FirstDeactivationFragment
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsFragment

abstract class DeactivationComponent {

    abstract fun injectFirstFragment(firstDeactivationFragment: FirstDeactivationFragment)

    abstract fun inject(deactivationActivity: DeactivationActivity)

    abstract fun injectFragment(deactivationFragment: DeactivationReasonsFragment)

    interface Factory {
        fun create(deactivationFeatureDependencies: DeactivationDependencies): DeactivationComponent
    }
}
