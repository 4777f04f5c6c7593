/*
 * Builds the FeedbackSegmentProvider by wrapping the given StringProvider in a RatingsLabelMapper,
 * so callers only see the interface type.
 */
package app.di.repository

import app.ratings.RatingsLabelMapper
import app.resources.StringProvider
import feedback3.FeedbackSegmentProvider

object ResourceRepositoryFactory {

    fun create(
        resourcesProvider: StringProvider,
    ): FeedbackSegmentProvider = RatingsLabelMapper(
        resourcesProvider = resourcesProvider,
    )
}
