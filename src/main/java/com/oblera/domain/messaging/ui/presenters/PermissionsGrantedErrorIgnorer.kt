/*
 * Error callback that discards the throwable without logging it.
 */
package com.oblera.domain.messaging.ui.presenters

private object PermissionsGrantedErrorIgnorer : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
	}
}
