/*
 * Holds both review lists and which is shown, defaulting to received reviews and empty lists, so a
 * bare instance shows nothing.
 */
package com.fenlelia.trust.feedback.output.privatelisting

data class PrivateListingViewModel(

    val displayType: PrivateFeedbackListingView.FeedbackType
    = PrivateFeedbackListingView.FeedbackType.RECEIVED,

    val receivedReviews: List<com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem>
    = emptyList(),

    val givenReviews: List<com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem>
    = emptyList()
)
