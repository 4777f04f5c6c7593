/*
 * Converts feedback backend responses into FeedbackInput values. The template response becomes a
 * BuyerRateFirst, and the other three responses become Regular inputs. Each method copies fields
 * across with no checks.
 */
package feedbackinput

import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputTemplatesResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputUpdateResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.IxleViaResponse
import feedback2.FeedbackInput.BuyerRateFirst
import feedback2.FeedbackInput.Regular
import javax.inject.Inject

class FeedbackInputMapper @Inject constructor() {
    fun mapBuyerRateFirstTemplate(
        buyerRateFirstTemplate: FeedbackInputTemplatesResponse,
        adId: Long,
        userId: String
    ): BuyerRateFirst {
        // The ad and user ids come from the caller, not from the template response.
        return BuyerRateFirst("",
            buyerRateFirstTemplate.extra,
            buyerRateFirstTemplate.templates,
            adId,
            userId)

    }

    fun mapIxleVia(ixleViaResponse: IxleViaResponse): Regular {
        // The feedback id comes from the response itself here, while the two methods below take it
        // from the caller.
        return Regular(ixleViaResponse.feedbackId,
            ixleViaResponse.template,
            ixleViaResponse.extra)
    }

    fun mapFeedbackInput(
        feedbackId: String,
        templateResponse: FeedbackInputResponse
    ): Regular {
        return Regular(feedbackId,
            templateResponse.template,
            templateResponse.extra)
    }

    fun mapFeedbackInputUpdate(
        feedbackId: String,
        feedbackInputUpdateResponse: FeedbackInputUpdateResponse
    ): Regular {
        // Template and extra are read from the nested template object. The response's data is
        // passed as a fourth argument, which the other Regular mappings leave out.
        return Regular(feedbackId,
            feedbackInputUpdateResponse.template.template,
            feedbackInputUpdateResponse.template.extra,
            feedbackInputUpdateResponse.data)
    }
}
