/*
 * Replaces every dispatcher with Dispatchers.Unconfined, so coroutines start on the calling thread
 * and run there until their first suspension instead of being handed to other threads.
 */
package by.zalrezo.re.core.rx

import by.zalrezo.re.core.rx.binding.DispatchersProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DebugDispatchersProvider : DispatchersProvider() {
    override val Default: CoroutineDispatcher = Dispatchers.Unconfined
    override val Main: CoroutineDispatcher = Dispatchers.Unconfined
    override val Unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    override val io: CoroutineDispatcher = Dispatchers.Unconfined
}
