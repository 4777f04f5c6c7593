package cookies

import app.injection.CustomTabFragment
import app.ui.ZalrezoUiDependencies
import by.zalrezo.re.ui.widget.webview.WebViewFragment

/**
 * Graph of the shared web screens (WebViewFragment, CustomTabFragment): they get the session their
 * pages are opened with from the app's [ZalrezoUiDependencies].
 */
class DependencyGraph private constructor(private val dependencies: ZalrezoUiDependencies) {

    fun inject(fragment: WebViewFragment) {
        fragment.zalrezoSession = dependencies.zalrezoSession()
    }

    fun inject(fragment: CustomTabFragment) {
        fragment.zalrezoSessionCore = dependencies.zalrezoSession()
    }

    class Builder internal constructor() {
        private var dependencies: ZalrezoUiDependencies? = null

        fun dependencies(dependencies: ZalrezoUiDependencies): Builder = apply {
            this.dependencies = dependencies
        }

        /** Throws IllegalStateException when [dependencies] was not given. */
        fun build(): DependencyGraph = DependencyGraph(
            checkNotNull(dependencies) { "${ZalrezoUiDependencies::class.java.canonicalName} must be set" }
        )

        fun inject(fragment: WebViewFragment) = build().inject(fragment)

        fun inject(fragment: CustomTabFragment) = build().inject(fragment)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
