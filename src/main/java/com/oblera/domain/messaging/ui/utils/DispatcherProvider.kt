/*
 * Abstracts the UI and background coroutine dispatchers so callers can inject others.
 */
package com.oblera.domain.messaging.ui.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {

    val main: CoroutineDispatcher

    val background: CoroutineDispatcher
}
