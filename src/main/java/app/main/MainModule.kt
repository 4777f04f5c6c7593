/*
 * Supplies two bindings. It returns the messages counter under the UnreadCountSource type, and
 * wraps a map of view model creators in a ViewModelFactory.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.data.UnreadCountSource
import javax.inject.Provider

class MainModule {

    /**
     * No wrapper is made, so callers of UnreadCountSource get this same counter object.
     */
    fun provideMessagesCounter(counter: ZalrezoMessagesCounter): UnreadCountSource {
        return counter
    }

    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
