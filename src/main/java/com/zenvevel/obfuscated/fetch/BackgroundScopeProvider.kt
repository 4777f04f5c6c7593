/*
 * Each call builds a fresh IO scope; its SupervisorJob stops one failed child cancelling others.
 */
package com.zenvevel.obfuscated.fetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object BackgroundScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
