/*
 * Base for every error here; code lets callers tell the cases apart.
 */
package com.zenvevel.common.exception

open class ZenvevelException(val code: Int, message: String) : Exception(message)
