/*
 * Base view model that owns a main-thread coroutine scope with a supervisor job. The scope is
 * cancelled in onCleared and rebuilt on the next read once it is no longer active.
 */
package by.zalrezo.core.android.arch

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

open class BaseViewModel : ViewModel() {
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        get() {
            // Rebuilding here means a read after onCleared gets a fresh scope, not a cancelled one
            // whose launches would never run.
            if (field.isActive.not()) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }

    /** The same scope as [viewModelScope], under the name some screens use. */
    val scope: CoroutineScope
        get() = viewModelScope

    public override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
