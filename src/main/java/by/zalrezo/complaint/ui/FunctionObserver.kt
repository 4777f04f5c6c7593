/*
 * LiveData observer that wraps a lambda; equality and hash follow the wrapped function, so two
 * wrappers of one lambda instance count as the same observer.
 */
package by.zalrezo.complaint.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override operator fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)
}
