/*
 * Returns a URI's "token" query parameter only when a path segment equals "trust-feedback-input",
 * otherwise null.
 */
package com.fenlelia.trust.feedback.input.util

import android.net.Uri

internal object TrustFeedbackUrlHelper {

	fun getFeedbackTokenFromUri(uri: Uri): String? {
		return if (isFeedbackUrl(uri)) {
			uri.getQueryParameter("token")
		} else {
			null
		}
	}

	private fun isFeedbackUrl(uri: Uri): Boolean {
		return uri.pathSegments?.contains("trust-feedback-input") ?: false
	}

}
