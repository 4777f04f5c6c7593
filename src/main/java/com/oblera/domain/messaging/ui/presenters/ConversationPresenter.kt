package com.oblera.domain.messaging.ui.presenters

import io.reactivex.functions.Function

private const val USER_HAS_INTEGRATION_ON_GOING = -1

/**
 * Maximum interval between successive typing events
 */
private const val MAX_TYPING_INTERVAL = 3000


/** result value when the user was blocked */
private const val USER_WAS_BLOCKED = 1
private const val USER_WAS_NOT_BLOCKED = 0

private object BlockUserBooleanToInt : Function<Boolean, Int> {
	/**
	 * Maps true to 1 and false to 0 for callers expecting an int result.
	 */
	override fun apply(it: Boolean) = if (it) USER_WAS_BLOCKED else USER_WAS_NOT_BLOCKED
}
