/*
 * Declares the feedback feature's repositories as read-only properties, grouping input, complaint,
 * IxleVia, photo, general feedback and image-upload data access behind one contract.
 * Implementations decide how each repository is built; the interface only fixes which six are
 * available.
 */
package feedbacks.di

import by.zalrezo.feedbacks.data.FeedbackComplainRepository
import by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository
import by.zalrezo.feedbacks.data.FeedbackInputRepository
import by.zalrezo.feedbacks.data.FeedbackPhotosRepository
import by.zalrezo.feedbacks.data.FeedbackIxleViaRepository
import by.zalrezo.feedbacks.data.FeedbacksRepository

public interface FeedbacksComponent {
    public val inputRepository: FeedbackInputRepository
    public val complainRepository: FeedbackComplainRepository
    public val ixleViaRepository: FeedbackIxleViaRepository
    public val photosRepository: FeedbackPhotosRepository
    public val feedbacksRepository: FeedbacksRepository
    public val imageUploaderRepository: FeedbackImageUploaderRepository
}
