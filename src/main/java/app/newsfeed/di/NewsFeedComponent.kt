/*
 * Dagger component that is built through its factory from NewsFeedDependencies and injects
 * NpsDialogFragment.
 */
package app.newsfeed.di

import by.zalrezo.nps.ui.NpsDialogFragment
import dagger.Component

@Component(
    dependencies = [NewsFeedDependencies::class]
)

abstract class NewsFeedComponent {

    abstract fun inject(fragment: NpsDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(
            newsFeatureDependencies: NewsFeedDependencies
        ): NewsFeedComponent
    }
}
