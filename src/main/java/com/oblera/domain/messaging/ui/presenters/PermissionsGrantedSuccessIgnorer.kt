/*
 * Success callback that discards its Optional<Int> result.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.base.Optional

private object PermissionsGrantedSuccessIgnorer : (Optional<Int>) -> Unit {
	override fun invoke(it: Optional<Int>) {
	}
}
