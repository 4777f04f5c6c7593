/*
 * Dagger component for the news feature, built from a NewsFeatureDependencies instance and using
 * NewsModule's bindings to inject fields into the news fragment and activity.
 */
package app.news.di

import by.zalrezo.news.ui.NewsActivity
import by.zalrezo.news.ui.NewsFragment
import dagger.Component

@Component(
    modules = [NewsModule::class],
    dependencies = [NewsFeatureDependencies::class],
)
abstract class NewsFeatureComponent {

    abstract fun injectFragment(newsFragment: NewsFragment)

    abstract fun injectActivity(newsActivity: NewsActivity)

    /**
     * A NewsFeatureDependencies implementation must exist before the component can be created.
     */
    @Component.Factory
    interface Factory {
        fun create(newsFeatureDependencies: NewsFeatureDependencies): NewsFeatureComponent
    }
}
