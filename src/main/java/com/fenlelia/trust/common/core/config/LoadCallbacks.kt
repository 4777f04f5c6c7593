/*
 * Receives either loaded data or a failure flagged as cancelled or not.
 */
package com.fenlelia.trust.common.core.config

interface LoadCallbacks<in T> {
    fun success(data: T)
    fun failure(cancelled: Boolean = false)
}
