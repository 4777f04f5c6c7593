/*
 * Error callback that only logs the throwable at error level through Timber.
 */
package com.oblera.domain.messaging.ui.presenters

import timber.log.Timber

private object DoSendIdleMessagesErrorLogger : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
		Timber.e(it)
	}
}
