/*
 * An abstract component: a factory builds it from DraroLiaDependencies, then it injects a
 * DraroLiaActivity and exposes a ViewModelProvider.Factory.
 */
package app.partner

import androidx.lifecycle.ViewModelProvider
import by.zalrezo.drarolia.ui.DraroLiaActivity

internal abstract class DraroLiaComponent {

    interface ComponentFactory {
        fun create(dependencies: DraroLiaDependencies): DraroLiaComponent
    }

    abstract fun bindActivity(activity: DraroLiaActivity)

    abstract val viewModelFactory: ViewModelProvider.Factory
}
