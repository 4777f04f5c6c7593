package com.fenlelia.trust.feedback.input.tracking

import androidx.annotation.CallSuper
import com.fenlelia.trust.feedback.input.model.AnswersList
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import com.fenlelia.trust.feedback.input.model.QuestionsList

/**
 * A class extended by a tracker library, with functions to track events through a lambda for every tracker of the
 * [TrackerManager].
 */
abstract class TrackingCallbacks {

    /**
     * Flag set true to validate katana initialization.
     */
    var isInitialized = false

    /**
     * The [QuestionsList] of the feedback process.
     */
    lateinit var questionsList: QuestionsList

    /**
     * The [IxleViaParams] of the the user.
     */
    lateinit var ixleViaParams: IxleViaParams

    /**
     * Callback invoked when the feedback steps start being viewed by the user.
     */
    @CallSuper
    open fun onQuestionViewed(stepNumber: Int) { /* Do Nothing */ }

    /**
     * Callback invoked when the comment step starts being viewed by the user.
     */
    @CallSuper
    open fun onCommentViewed() { /* Do Nothing */ }

    /**
     * Callback invoked when the Pick buyer starts being viewed by the user.
     *  @param possibleBuyersIds Array of ids passed to see if the user belongs to that account.
     */
    @CallSuper
    open fun onIxleViaViewed(possibleBuyersIds: List<String?>) { /* Do Nothing */ }

    /**
     * Callback invoked when the Pick buyer error retry screen starts being viewed by the user.
     *  @param errorCode String with the error code obtained on the request to post feedback.
     */
    @CallSuper
    open fun onIxleViaErrorViewed(errorCode: String) { /* Do Nothing */ }

    /**
     * Callback invoked when the user interacts with the rating bar in the flow.
     */
    @CallSuper
    open fun onRatingClicked(stepNumber: Int, rating: Int, maxRating: Int) { /* Do Nothing */ }

    /**
     * Callback invoked when user taps on the 'send feedback' button
     */
    @CallSuper
    open fun onSendFeedbackClicked() { /* Do Nothing */ }

    /**
     * Callback invoked when user taps on the 'breadcrumb' on a specific step
     */
    @CallSuper
    open fun onBreadcrumbsClicked(stepNumber: Int, validStep: Boolean) { /* Do Nothing */ }

    /**
     * Callback invoked with the set of answers the user selected in the rating bar and, optionally, a review comment.
     */
    @CallSuper
    open fun onFeedbackSentSuccessfully(answersList: AnswersList, commentQuestionText: String?) { /* Do Nothing */ }

    /**
     * Callback invoked when some text is written in the review comment field
     */
    @CallSuper
    open fun onTextReview(stepNumber: Int, questionLabelText: String?, comment: String?) { /* Do Nothing */ }

    /**
     * Callback invoked if there is an error in the submit API.
     * @param code The HTTP status code or the custom created error
     */
    @CallSuper
    open fun onSubmitFeedbackError(code: String) { /* Do Nothing */ }

    /**
     * Callback invoked if there is an error in the configuration API and the app sets an Expired key.
     */
    @CallSuper
    open fun onExpiredError() { /* Do Nothing */ }

    /**
     * Callback invoked when the user selects the 'I'm not on this list' button on the pick buyer screen.
     */
    @CallSuper
    open fun onIxleViaIsNotInListClicked() { /* Do Nothing */ }

    /**
     * Callback invoked when any of the buyers are selected from the pick buyer screen.
     * @param selectedBuyerId String passed on the class instantiation.
     */
    @CallSuper
    open fun onIxleViaConfirmedClicked(selectedBuyerId: String) { /* Do Nothing */ }

    /**
     * Callback triggered when the user touches the "help" button of any of the questions.
     * In case that the button opens the help section, the variable isOpened is set as true,
     * in case that the help section is closed, the variable isOpened is set as false.
     * @param stepNumber Number of the step.
     * @param isOpened boolean indicating if the help section has been opened.
     */
    @CallSuper
    open fun onHelpClicked(stepNumber: Int, isOpened: Boolean) { /* Do Nothing */ }
}
