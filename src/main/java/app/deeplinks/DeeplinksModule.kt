/*
 * Supplies the deeplinks feature with a DeeplinkUrlChecker and a ViewModelProvider.Factory. The
 * factory builds view models from a map of providers keyed by ViewModel class.
 */
package app.deeplinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2
import url.DeeplinkUrlChecker
import url.UrlCheckerImpl

class DeeplinksModule {

    /**
     * Every call returns a new UrlCheckerImpl.
     */
    fun provideNavigator(): DeeplinkUrlChecker {
        return UrlCheckerImpl()
    }

    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
