package by.zalrezo.re.core.rx.binding

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Wraps the kotlinx dispatchers in an instance so callers can be handed other dispatchers in place
 * of these.
 */
class DispatchersProvider {
    val Default: CoroutineDispatcher = Dispatchers.Default
    val Main: CoroutineDispatcher = Dispatchers.Main
    val Unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    val io: CoroutineDispatcher = Dispatchers.IO
}
