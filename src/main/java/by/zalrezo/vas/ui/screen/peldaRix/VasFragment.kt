/*
 * Gives fragments the VAS dependency graph; outside a VasActivity every read of the property
 * builds a new component.
 */
package by.zalrezo.vas.ui.screen.peldaRix

import androidx.fragment.app.Fragment
import by.zalrezo.vas.ui.VasActivity
import app.di4.fragmentDependencies
import app.vas.di.VasFeatureComponent
import app.vas.di.DaggerVasComponent as VasFeatureComponentBuilder
import app.vas.di.VasFeatureDependencies

// Reuses the host VasActivity's component, otherwise builds one from the fragment's dependencies
val Fragment.vasComponent: VasFeatureComponent
    get() {
        // The safe cast also yields null when the fragment has no activity, which leads to the
        // fallback build.
        val vasActivity = activity as? VasActivity
        return vasActivity?.featureComponent
            ?: VasFeatureComponentBuilder.factory()
                .create(fragmentDependencies()[VasFeatureDependencies::class.java] as VasFeatureDependencies)
    }
