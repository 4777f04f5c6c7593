/*
 * A feedback photo by local Uri; hasError is true whenever error is set.
 */
package app.feedback2

import android.net.Uri

class FeedbackInputImage(
	val uri: Uri,
	val remoteId: String? = null,
	val isInProgress: Boolean = false,
	val error: Int? = null,
) {

	val hasError: Boolean
		get() = error != null
}
