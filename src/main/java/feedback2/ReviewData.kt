/*
 * Bundles one review's display values in a data class, which gives structural equality and copy.
 */
package feedback2

import by.zalrezo.feedbacks.entities.FeedbackSegmentType

/**
 * Only role, status, adSubject and tags have defaults; nullable fields such as score must still be
 * passed explicitly.
 */
data class ReviewData(
    val id: String,
    val userId: String?,
    val imageUrl: String?,
    val score: Float?,
    val name: String?,
    val date: String,
    val text: String?,
    val options: String?,
    val role: String = "",
    val status: FeedbackRatingStatus = FeedbackRatingStatus(),
    val previewImages: List<String>,
    val images: List<String>,
    val isSeller: Boolean,
    val parentSegmentType: FeedbackSegmentType?,
    val adSubject: String = "",
    val tags: List<String> = emptyList(),
    val published: Boolean
)
