/*
 * Turns feedback-form and account-list UI callbacks into Pulse tracking events. Each callback
 * builds an event object from its arguments plus the questionsList or ixleViaParams state, which
 * this class reads but never sets. It then serializes the event to a JsonObject with Gson and
 * hands it to one of two trackers. Both trackers come from the constructor's PulseTracker with a
 * CommonTransforms bound to a different schema. The event schema is used for views, the send-form
 * click, submission success and errors; the engagement schema is used for ratings, text reviews
 * and the remaining clicks. Identifiers are colon-joined sdrn strings from makeSdrn, led by the
 * app client id.
 */
package com.fenlelia.trust.feedback.input.tracking

import com.fenlelia.trust.feedback.input.model.AnswersList
import com.fenlelia.trust.feedback.input.tracking.events.BreadcrumbsClickedEvent
import com.fenlelia.trust.feedback.input.tracking.events.ErrorEvent
import com.fenlelia.trust.feedback.input.tracking.events.HintToggledEvent
import com.fenlelia.trust.feedback.input.tracking.events.IxleViaConfirmClickedEvent
import com.fenlelia.trust.feedback.input.tracking.events.IxleViaListViewedEvent
import com.fenlelia.trust.feedback.input.tracking.events.IxleViaListViewedEventData
import com.fenlelia.trust.feedback.input.tracking.events.IxleViaUserNotInListClickedEvent
import com.fenlelia.trust.feedback.input.tracking.events.QuestionAnsweredEvent
import com.fenlelia.trust.feedback.input.tracking.events.QuestionViewedEvent
import com.fenlelia.trust.feedback.input.tracking.events.SubmitAfterSuccessEvent
import com.fenlelia.trust.feedback.input.tracking.events.SubmitBeforeSuccessEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.fenlelia.trust.feedback.input.tracking.events.common.ErrorCause
import com.fenlelia.trust.feedback.input.tracking.events.common.ErrorEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRatingResult
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRelatedTo
import com.google.gson.GsonBuilder
import com.oblera.pulse.tracker.PulseTracker

internal class PulseTracking(pulseTracker: PulseTracker): TrackingCallbacks() {

    companion object {
        /**
         * These schema strings are passed to CommonTransforms so each tracker writes its own
         * schema value into every event it sends.
         */
        private const val SCHEMA_EVENT = "http://schema.fenlelia.com/events/tracker-event.json/244.json#"
        private const val SCHEMA_ENGAGEMENT = "http://schema.fenlelia.com/events/engagement-event.json/270.json#"

        /**
         * Name prefixes end in a space so the appended key reads as a separate word, e.g. "Trust
         * Form " plus "q1" gives "Trust Form q1".
         */
        private const val NAME_PREFIX_TRUST_FORM = "Trust Form "
        private const val NAME_PREFIX_TRUST_ACCOUNT_LIST = "Trust AccountList "
        /**
         * Constants ending in "_" are prefixes that get a key, item id or error code appended,
         * e.g. "trust_form_error_" plus "EXPIRED".
         */
        private const val SDRN_PREFIX_TRUST_FORM_VIEW = "trust_form_view_"
        private const val SDRN_TRUST_FORM_SEND_FORM = "trust_form_send_form"
        private const val SDRN_TRUST_FORM_RATE = "trust_form_rate"
        private const val SDRN_TRUST_FORM_CLICK = "trust_form_click"
        private const val SDRN_OPEN_TIPS = "open_tips"
        private const val SDRN_CLOSE_TIPS = "close_tips"
        private const val SDRN_BREADCRUMBS = "breadcrumbs"
        private const val SDRN_TRUST_FORM_ERROR_PREFIX = "trust_form_error_"

        private const val SDRN_ACCOUNT_LIST = "accountlist"
        private const val SDRN_TRUST_ACCOUNT_LIST_VIEW = "trust_accountlist_view_"
        private const val SDRN_TRUST_ACCOUNT_LIST_ERROR_PREFIX = "trust_accountlist_error_"
        private const val SDRN_TRUST_ACCOUNT_LIST_CLICK = "trust_accountlist_click"
        private const val SDRN_ACCOUNT_NOT_IN_LIST = "notinlist"
        private const val SDRN_CONFIRM = "confirm"

        private const val SDRN_FORM = "form"
        private const val SDRN_FEEDBACK = "feedback"
        private const val SDRN_ERROR = "error"
        private const val SDRN_ELEMENT = "element"
        private const val SDRN_RATING = "rating"
        private const val SDRN_CONTENT = "content"
        private const val SDRN_CLASSIFIED = "classified"
    }

    /**
     * Read once in init, so every sdrn this instance builds uses the client id present at
     * construction.
     */
    private val clientId: String
    private val tracker: PulseTracker
    private val engagementTracker: PulseTracker
    /**
     * Default Gson settings drop null fields, so null ids, roles or targets are left out of the
     * JSON rather than sent as null.
     */
    private val gson = GsonBuilder().create()

    init {
        clientId = pulseTracker.pulseEnvironment.appClientId
        // Both trackers are derived from the same pulseTracker; only the schema handed to
        // CommonTransforms differs between these two calls.
        tracker = pulseTracker.update(CommonTransforms(SCHEMA_EVENT))
        engagementTracker = pulseTracker.update(CommonTransforms(SCHEMA_ENGAGEMENT))
    }

    /**
     * stepNumber is 1-based. An out-of-range step yields a null question, and the templates below
     * then render the text "null", e.g. "Trust Form null".
     */
    override fun onQuestionViewed(stepNumber: Int) {
        val question = getQuestion(stepNumber)

        val event = QuestionViewedEvent(
            data = BaseEventData(
                makeSdrn(clientId, SDRN_FORM, "$SDRN_PREFIX_TRUST_FORM_VIEW${question?.key}"),
                "Form",
                makeFeedbackIdSdrn()
            ),
            target = BaseEventTarget(
                questionsList.authorUser?.externalId,
                "Account"
            ),
            name = "$NAME_PREFIX_TRUST_FORM${question?.key}"
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    /**
     * The comment step has no question entry, so feedbackKey stands in for the question key in
     * both the sdrn and the name.
     */
    override fun onCommentViewed() {
        val event = QuestionViewedEvent(
            data = BaseEventData(
                makeSdrn(clientId, SDRN_FORM, "$SDRN_PREFIX_TRUST_FORM_VIEW${questionsList.feedbackKey}"),
                "Form",
                makeFeedbackIdSdrn()
            ),
            target = BaseEventTarget(
                questionsList.authorUser?.externalId,
                "Account"
            ),
            name = "$NAME_PREFIX_TRUST_FORM${questionsList.feedbackKey}"
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onRatingClicked(stepNumber: Int, rating: Int, maxRating: Int) {
        val question = getQuestion(stepNumber)

        // With client id "app" and key "q1", the data id becomes
        // "sdrn:app:content:trust_form_rate:element:q1".
        val event = QuestionAnsweredEvent(
            BaseEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_FORM_RATE, SDRN_ELEMENT, question?.key),
                "UIElement",
                makeFeedbackIdSdrn()
            ),
            QuestionAnsweredEvent.RatedEventTarget(
                makeSdrn(clientId, SDRN_RATING, questionsList.feedbackKey),
                EventRelatedTo(
                    makeSdrn(clientId, SDRN_CLASSIFIED, questionsList.item?.id),
                    "ClassifiedAd"
                ),
                listOf(
                    EventRatingResult(
                        makeSdrn(clientId, SDRN_RATING, question?.key),
                        "RatingResult",
                        question?.category,
                        stepNumber,
                        question?.question,
                        rating,
                        maxRating
                    )
                ),
                questionsList.isRoleBuyer().toPulseRoleTypeString()
            ),
            null,
            "$NAME_PREFIX_TRUST_FORM${question?.key}"
        )

        // Rating clicks go to the engagement tracker, unlike question views.
        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onSendFeedbackClicked() {
        val event = SubmitBeforeSuccessEvent(
            data = BaseEventData(
                makeSdrn(clientId, SDRN_FORM, SDRN_TRUST_FORM_SEND_FORM),
                "Form",
                makeFeedbackIdSdrn()
            ),
            target = BaseEventTarget(
                questionsList.authorUser?.externalId,
                "Account"
            ),
            name = "${NAME_PREFIX_TRUST_FORM}Send Form"
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    /**
     * Builds one rating result per answered question, then one more for the text review if
     * present, and sends them all in a single success event.
     */
    override fun onFeedbackSentSuccessfully(
        answersList: AnswersList,
        commentQuestionText: String?
    ) {
        val ratings = mutableListOf<EventRatingResult>()
        val questions = questionsList.questions

        // Ratings
        questions?.forEach { question ->
            val answer = answersList.answers.firstOrNull { it.questionLink == question.selfLink() }
            if (answer != null) {
                // The position is indexOf plus one, so with three questions the second is reported
                // as step 2; indexOf returns the first equal element, so equal duplicate questions
                // share a position.
                ratings.add(
                    EventRatingResult(
                        makeSdrn(clientId, SDRN_RATING, question.key),
                        "RatingResult",
                        question.category,
                        questions.indexOf(question) + 1,
                        question.question,
                        answer.rating,
                        answer.maxRating
                    )
                )
            }
        }

        // Comment
        if (answersList.textReview != null) {
            // The comment is placed after the last question: with three questions its position is
            // 4, and it is -1 when questions is null.
            ratings.add(
                EventRatingResult(
                    makeSdrn(clientId, SDRN_RATING, questionsList.feedbackKey),
                    "RatingResult",
                    "TEXT",
                    questionsList.questions?.size?.plus(1) ?: -1,
                    commentQuestionText,
                    answersList.textReview ?: ""
                )
            )
        }

        // The form id reuses the same rating sdrn built from feedbackKey that the comment result
        // above uses.
        val data = SubmitAfterSuccessEvent.SendFormData(
            makeSdrn(clientId, SDRN_RATING, questionsList.feedbackKey),
            makeFeedbackIdSdrn(),
            ratings,
            EventRelatedTo(
                makeSdrn(clientId, SDRN_CLASSIFIED, questionsList.item?.id),
                "ClassifiedAd"
            ),
            questionsList.isRoleBuyer().toPulseRoleTypeString()
        )

        val event = SubmitAfterSuccessEvent(
            data,
            BaseEventTarget(
                questionsList.authorUser?.externalId,
                "Account"
            )
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onHelpClicked(stepNumber: Int, isOpened: Boolean) {
        // isOpened picks the element segment, ending the id in open_tips or close_tips, and is
        // also passed to the event itself.
        val event = HintToggledEvent(
            isOpened,
            HintToggledEvent.HintEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_FORM_CLICK, SDRN_ELEMENT, if (isOpened) SDRN_OPEN_TIPS else SDRN_CLOSE_TIPS),
                makeFeedbackIdSdrn(),
                stepNumber
            )
        )

        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onBreadcrumbsClicked(stepNumber: Int, validStep: Boolean) {
        // validStep is passed through so clicks on steps that cannot yet be entered can be told
        // apart from valid ones.
        val event = BreadcrumbsClickedEvent(
            BreadcrumbsClickedEvent.BreadcrumbsClickEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_FORM_CLICK, SDRN_ELEMENT, SDRN_BREADCRUMBS),
                makeFeedbackIdSdrn(),
                stepNumber,
                validStep
            )
        )

        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onTextReview(
        stepNumber: Int,
        questionLabelText: String?,
        comment: String?
    ) {
        // A single text result is reported, positioned at the caller's stepNumber rather than
        // derived from the question count.
        val ratings = listOf(
            EventRatingResult(
                makeSdrn(clientId, SDRN_RATING, questionsList.feedbackKey),
                "RatingResult",
                "TEXT",
                stepNumber,
                questionLabelText,
                comment
            )
        )

        // The shape matches onRatingClicked, but feedbackKey replaces the question key, and
        // "Click" is passed where rating events pass null.
        val event = QuestionAnsweredEvent(
            BaseEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_FORM_RATE, SDRN_ELEMENT, questionsList.feedbackKey),
                "UIElement",
                makeFeedbackIdSdrn()
            ),
            QuestionAnsweredEvent.RatedEventTarget(
                makeSdrn(clientId, SDRN_RATING, questionsList.feedbackKey),
                EventRelatedTo(
                    makeSdrn(clientId, SDRN_CLASSIFIED, questionsList.item?.id),
                    "ClassifiedAd"
                ),
                ratings,
                questionsList.isRoleBuyer().toPulseRoleTypeString()
            ),
            "Click",
            "$NAME_PREFIX_TRUST_FORM${questionsList.feedbackKey}"
        )

        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onSubmitFeedbackError(code: String) {
        // Failure codes from submission end up in the sdrn, e.g. code "500" gives
        // "sdrn:<client>:error:trust_form_error_500".
        tracker.track(gson.toJsonTree(makeErrorEvent(code)).asJsonObject)
    }

    override fun onExpiredError() {
        // Expiry reuses the submission error path with the fixed code "EXPIRED".
        tracker.track(gson.toJsonTree(makeErrorEvent("EXPIRED")).asJsonObject)
    }

    // --------------- Pick buyer / Account list ---------------

    override fun onIxleViaViewed(possibleBuyersIds: List<String?>) {
        // The count is the raw list size, so null ids are counted. Each still becomes a target
        // whose null id Gson drops.
        val event = IxleViaListViewedEvent(
            name = "$NAME_PREFIX_TRUST_ACCOUNT_LIST${ixleViaParams.itemId}",
            IxleViaListViewedEventData(
                makeSdrn(clientId, SDRN_ACCOUNT_LIST, "$SDRN_TRUST_ACCOUNT_LIST_VIEW${ixleViaParams.itemId}"),
                makeIxleViaSdrn(),
                possibleBuyersIds.size,
                possibleBuyersIds.map { BaseEventTarget(it, "Account") }
            )
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onIxleViaErrorViewed(errorCode: String) {
        // The errorCode is used both in the sdrn suffix and as the cause. The target is the
        // seller's account, and false is passed where form errors pass the buyer-role flag.
        val event = ErrorEvent(
            data = ErrorEventData(
                makeSdrn(clientId, SDRN_ERROR, "${SDRN_TRUST_ACCOUNT_LIST_ERROR_PREFIX}$errorCode"),
                makeIxleViaSdrn(),
                ErrorCause(errorCode),
                false
            ),
            target = BaseEventTarget(
                ixleViaParams.sellerId,
                "Account"
            )
        )

        tracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onIxleViaIsNotInListClicked() {
        val event = IxleViaUserNotInListClickedEvent(
            BaseEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_ACCOUNT_LIST_CLICK, SDRN_ELEMENT, SDRN_ACCOUNT_NOT_IN_LIST),
                "UIElement",
                makeIxleViaSdrn()
            )
        )

        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    override fun onIxleViaConfirmedClicked(selectedBuyerId: String) {
        val event = IxleViaConfirmClickedEvent(
            BaseEventData(
                makeSdrn(clientId, SDRN_CONTENT, SDRN_TRUST_ACCOUNT_LIST_CLICK, SDRN_ELEMENT, SDRN_CONFIRM),
                "UIElement",
                makeIxleViaSdrn()
            ),
            BaseEventTarget(
                selectedBuyerId,
                "Account"
            )
        )

        engagementTracker.track(gson.toJsonTree(event).asJsonObject)
    }

    /**
     * The target is null, so Gson omits it; the role flag may also be null and is then dropped.
     */
    private fun makeErrorEvent(code: String) = ErrorEvent(
        data = ErrorEventData(
            makeErrorCodeSdrn(code),
            makeFeedbackIdSdrn(),
            ErrorCause(code),
            questionsList.isRoleBuyer()
        ),
        target = null
    )

    // --------------- Helpers ---------------

    private fun makeSdrn(clientId: String, vararg elements: String?) = buildString {
        // Null elements are appended as the text "null". With no elements the result is just
        // "sdrn:" plus the client id, e.g. makeSdrn("app", "form", "x") gives "sdrn:app:form:x".
        append("sdrn:")
        append(clientId)
        elements.forEach {
            append(":")
            append(it)
        }
    }

    /**
     * Identifies the feedback being filled in. Most form events attach it as their context id.
     */
    private fun makeFeedbackIdSdrn() =
        makeSdrn(clientId, SDRN_FEEDBACK, questionsList.feedbackKey)

    /**
     * Identifies the account-list context by item id, used by every account-list event.
     */
    private fun makeIxleViaSdrn() =
        makeSdrn(clientId, SDRN_ACCOUNT_LIST, ixleViaParams.itemId)

    private fun makeErrorCodeSdrn(code: String) =
        makeSdrn(clientId, SDRN_ERROR, "${SDRN_TRUST_FORM_ERROR_PREFIX}$code")

    /**
     * true maps to "BuyerToSeller" and false to "SellerToBuyer". Null maps to null, so Gson leaves
     * the role out.
     */
    private fun Boolean?.toPulseRoleTypeString() = when {
        this == true -> "BuyerToSeller"
        this == false -> "SellerToBuyer"
        else -> null
    }

    /**
     * Converts the 1-based step to a list index: step 1 reads index 0. Step 0, a step beyond the
     * list, or a null questions list all give null.
     */
    private fun getQuestion(stepNumber: Int) = questionsList.questions?.getOrNull(stepNumber - 1)
}
