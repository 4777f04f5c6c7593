/*
 * Accepts a string only if it is non-empty and fully matches the platform web URL pattern.
 */
package com.oblera.domain.messaging.ui.utils

import android.util.Patterns

class UrlValidator {

    fun isValidUrl(url: String?): Boolean = url?.isNotEmpty() == true && Patterns.WEB_URL.matcher(url).matches()
}
