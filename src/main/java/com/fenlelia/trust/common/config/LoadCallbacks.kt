/*
 * Reports a load's outcome: success with data, or failure, flagged when cancelled.
 */
package com.fenlelia.trust.common.config

interface LoadCallbacks<T> {

    fun success(data: T)

    fun failure(cancelled: Boolean = false)
}
