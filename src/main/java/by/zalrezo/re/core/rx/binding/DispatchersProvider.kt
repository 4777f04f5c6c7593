/*
 * Exposes the standard coroutine dispatchers as open properties so a subclass can replace any of
 * them, such as in tests.
 */
package by.zalrezo.re.core.rx.binding

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class DispatchersProvider {
    open val Default: CoroutineDispatcher = Dispatchers.Default
    open val Main: CoroutineDispatcher = Dispatchers.Main
    open val Unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    open val io: CoroutineDispatcher = Dispatchers.IO
}
