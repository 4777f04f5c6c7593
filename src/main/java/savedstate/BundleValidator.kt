package savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * Checks a state bundle before it is handed to the saved-state registry (app.savedstate.SavedStateHandle's
 * saveState): every value must be of a type a saved-state Bundle can hold, by the same rule androidx's
 * SavedStateHandle applies, so a value that can't be saved fails at save time with its key named.
 */
object BundleValidator {

    fun validate(bundle: Bundle) {
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            require(SavedStateHandle.validateValue(value)) {
                "Can't put value with type ${value?.javaClass} into saved state (key $key)"
            }
        }
    }
}
