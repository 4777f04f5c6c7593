/*
 * Error callback that discards the throwable from the unread counter.
 */
package com.oblera.domain.messaging.ui.presenters

private object UnreadCounterErrorIgnorer : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
	}
}
