/*
 * Returns emptyComment when the comment is null or empty.
 */
package com.fenlelia.trust.feedback.common

object FeedbackFormatUtils {
  fun formatComment(
    comment: String?,
    emptyComment: String? = null
  ): String? =
    if (comment.isNullOrEmpty()) emptyComment else comment
}
