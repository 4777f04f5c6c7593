/*
 * Supplies the standard Main dispatcher for UI work and IO for background work, read afresh on
 * each access.
 */
package com.oblera.domain.messaging.ui.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatcherProvider : DispatcherProvider {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val background: CoroutineDispatcher get() = Dispatchers.IO
}
