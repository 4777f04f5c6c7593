/*
 * Declares what FenvaTiaActivity can get injected, and exposes a FeatureProvider under the name
 * analytics plus a ViewModelProvider.Factory that callers read once Factory.create has built the
 * component.
 */
package app.fenvatia.di

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import by.zalrezo.fenvatia.ui.FenvaTiaActivity

abstract class FenvaTiaComponent {

    abstract fun injectFenvaTiaActivity(fenvaTiaActivity: FenvaTiaActivity)

    abstract val analytics: FeatureProvider
    abstract val viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from FenvaTiaDependencies, the only input this component takes.
     */
    interface Factory {
        fun create(fenvaTiaFeatureDependencies: FenvaTiaDependencies): FenvaTiaComponent
    }
}
