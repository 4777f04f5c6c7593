/*
 * Supplies localized error texts from string resources once initialize has stored a Context; the
 * exception classes fall back to their English description whenever a property here yields null.
 */
package com.zenvevel.common.exception

import android.content.Context
import com.zenvevel.framework.R

object LocalizedExceptionMessage {

    /**
     * Set only by initialize; each getter checks isInitialized before reading it, so none throws
     * before setup.
     */
    private lateinit var applicationContext: Context

    /**
     * Each lazy value is computed on first read and then kept, so a read before initialize fixes
     * null for the rest of the process; call initialize first.
     */
    val unexpectedErrorMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.unexpected_error) else null
    }
    val modelListIllegalLimitMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.model_list_illegal_limit) else null
    }
    val modelListIllegalOffsetMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.model_list_illegal_offset) else null
    }
    val previewIllegalArgumentsMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.preview_illegal_arguments) else null
    }
    val networkConnectionMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.network_connection) else null
    }
    val networkConnectionTimeoutMessage: String? by lazy {
        if (::applicationContext.isInitialized) applicationContext.getString(R.string.network_connection_timeout) else null
    }
    val invalidModelUrlMessage: String? by lazy {
        // Unlike the others, this returns a fixed English text rather than a string resource.
        if (::applicationContext.isInitialized) "Not a model URL" else null
    }


    fun initialize(applicationContext: Context) {
        this.applicationContext = applicationContext
    }

}
