/*
 * Factory that builds view models from a map of classes to providers. It tries an exact key first,
 * then the first key whose class is a subtype of the requested one. Unmatched classes throw
 * IllegalArgumentException, and provider exceptions are wrapped in RuntimeException.
 */
package by.zalrezo.core.android.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

class ZalrezoViewModelProvider(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]

        if (creator == null) {
            // The first matching entry in map order wins, so asking for BaseViewModel returns
            // whichever registered subclass the map yields first.
            for (entry in creators.entries) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }

        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }
}
