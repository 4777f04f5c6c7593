/*
 * Declares a component that its Factory builds from DeeplinksFeatureDependencies and that injects
 * DeeplinksActivity.
 */
package app.deeplinks

import by.zalrezo.deeplinks.ui.DeeplinksActivity

internal abstract class DeeplinksComponent {

    interface Factory {
        fun create(deeplinksFeatureDependencies: DeeplinksFeatureDependencies): DeeplinksComponent
    }

    abstract fun inject(deeplinksActivity: DeeplinksActivity)
}
