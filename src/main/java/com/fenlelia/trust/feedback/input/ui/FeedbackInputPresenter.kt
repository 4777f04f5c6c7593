/*
 * Drives a feedback questionnaire. It loads questions through the repository, turns them into
 * pager items for the view, and posts the stored answers once the last item is answered.
 * viewState.currentStep records where the flow is (loading, input, sending, error or thanks), so
 * start() and retryClicked() can resume the right request. Each request id is kept so stop() can
 * cancel it, and each callback clears its id when it runs. A canceled request is logged but shows
 * no error and leaves the step unchanged.
 */
package com.fenlelia.trust.feedback.input.ui

import android.os.Handler
import com.fenlelia.trust.common.core.http.CanceledException
import com.fenlelia.trust.common.core.repository.Repository
import com.fenlelia.trust.common.core.util.logger.TrustLogger
import com.fenlelia.trust.feedback.input.api.AnswersApiDataSourceWrite
import com.fenlelia.trust.feedback.input.api.FeedbackClosedException
import com.fenlelia.trust.feedback.input.model.QuestionsList
import com.fenlelia.trust.feedback.input.storage.AnswersListStorage
import com.fenlelia.trust.feedback.input.tracking.TrackerManager
import com.fenlelia.trust.feedback.input.tracking.trackingErrorCode

internal class FeedbackInputPresenter(
    val view: View,
    val viewState: ViewState,
    var tracker: TrackerManager,
    private val trustLogger: TrustLogger,
    private val userToken: String,
    private val stepIndicatorEnabled: Boolean,
    private val questionsRepository: Repository<String, QuestionsList>,
    private val answersDataSourceWrite: AnswersApiDataSourceWrite,
    private val answersListStorage: AnswersListStorage,
    private val handler: Handler
) {

    private var questionsLoadRequestId: String? = null
    private var submitAnswersRequestId: String? = null
    private var loadedItems = emptyList<InputStepItem>()

    init {
        // Storage is set up or reloaded for this token when the presenter is built, so
        // answeredCount() already counts earlier answers when questions arrive.
        answersListStorage.initOrLoad(userToken)
    }

    enum class Screen(val index: Int) {
        INPUT(0),
        THANK_YOU(1),
        LOADER(2),
        ERROR(3)
    }

    fun start() {
        // The input step also reloads questions, because loadedItems lives only in this presenter;
        // a pending send is started again.
        when (val step = viewState.currentStep) {
            is StepInput, StepLoadQuestions ->
                loadQuestions()
            is StepError ->
                view.showError(step.exception)
            is StepThanks ->
                view.showScreen(Screen.THANK_YOU)
            is StepSendAnswers ->
                submitAnswers()
        }
    }

    fun stop() = cancelRunningRequests()

    fun questionAnswered(index: Int) {
        // The answered count becomes the last reachable page: with 3 answers, pages 0 to 3 can be
        // opened.
        view.setLastAccessibleItemIndex(answersListStorage.answeredCount())
        val nextItemIndex = index + 1
        if (nextItemIndex < loadedItems.size) {
            // With 4 items, answering index 2 scrolls to page 3 after 300 ms, while answering
            // index 3 goes straight to submitting.
            handler.postDelayed({
                view.scrollToPage(index = nextItemIndex, animate = true)
            }, 300)
        } else {
            // last item answered, submit the answers
            submitAnswers()
        }
    }

    fun pageChanged(index: Int) {
        // The index must lie within loadedItems; tracking reports question numbers starting at 1.
        when (loadedItems[index]) {
            is QuestionItem -> tracker.track { onQuestionViewed(index + 1) }
            is CommentItem -> tracker.track { onCommentViewed() }
        }
        viewState.viewPagerIndex = index
    }

    fun stepIndicatorClicked(index: Int) {
        // A page is reachable only up to one past the answered count: with 2 answers, indexes 0 to
        // 2 scroll and index 3 is only tracked as invalid.
        val itemIsValid = index < answersListStorage.answeredCount() + 1
        if (itemIsValid) {
            view.scrollToPage(index, animate = true)
        }
        tracker.track { onBreadcrumbsClicked(stepNumber = index + 1, validStep = itemIsValid) }
    }

    fun submitAnswers() {
        tracker.track { onSendFeedbackClicked() }
        viewState.currentStep = StepSendAnswers
        view.showScreen(Screen.LOADER)
        // The id is kept so cancelRunningRequests() can stop this request, and it is added to the
        // failure log.
        submitAnswersRequestId = answersDataSourceWrite.put(
            token = userToken,
            answersList = answersListStorage.answersList(),
            failure = { errorResponse ->
                trustLogger.error(
                    msg = "Failed to post answers",
                    extras = mapOf(
                        "requestId" to submitAnswersRequestId.orEmpty(),
                        "userToken" to userToken
                    ),
                    t = errorResponse
                )
                submitAnswersRequestId = null
                if (errorResponse !is CanceledException) {
                    // Cancellation comes from stop(), so only other failures record an error step
                    // that retry can repeat.
                    tracker.track {
                        onSubmitFeedbackError(errorResponse.trackingErrorCode())
                    }
                    viewState.currentStep = StepError(errorResponse, RequestType.SEND_ANSWERS)
                    view.showError(errorResponse)
                }
            },
            success = {
                tracker.track {
                    // This success path then invalidates the cached questions for the token and
                    // clears stored answers, so a later load starts fresh.
                    val answers = answersListStorage.answersList()
                    onFeedbackSentSuccessfully(
                        answersList = answers,
                        commentQuestionText = answers.commentQuestionLabelText
                    )
                }
                submitAnswersRequestId = null
                questionsRepository.invalidate(userToken)
                answersListStorage.clearStorage()
                viewState.currentStep = StepThanks
                view.showScreen(Screen.THANK_YOU)
            }
        )
    }

    fun retryClicked() {
        when (val step = viewState.currentStep) {
            is StepError -> {
                // Only an error step can be retried, and its request type picks which request runs
                // again.
                when (step.requestType) {
                    RequestType.LOAD_QUESTIONS -> loadQuestions()
                    RequestType.SEND_ANSWERS -> submitAnswers()
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns true when it handled back by moving one page left, and false on the first page or
     * outside the input step.
     */
    fun goToPreviousStep(): Boolean {
        if (viewState.currentStep is StepInput) {
            if (viewState.viewPagerIndex > 0) {
                view.scrollToPage(viewState.viewPagerIndex - 1, animate = true)
                return true
            }
        }
        return false
    }

    private fun loadQuestions() {
        view.showScreen(Screen.LOADER)
        viewState.currentStep = StepLoadQuestions
        // The request id is kept until a callback clears it, so stop() can cancel a load that is
        // still running.
        questionsLoadRequestId = questionsRepository.read(
            key = userToken,
            failure = { error ->
                trustLogger.error(
                    msg = "Failed to load questions",
                    extras = mapOf(
                        "requestId" to questionsLoadRequestId.orEmpty(),
                        "userToken" to userToken
                    ),
                    t = error
                )
                questionsLoadRequestId = null
                if (error !is CanceledException) {
                    viewState.currentStep = StepError(error, RequestType.LOAD_QUESTIONS)
                    view.showError(error)
                }
            },
            success = { questionsList ->
                tracker.setupTrackers(questionsList)

                viewState.currentStep = StepInput
                questionsLoadRequestId = null
                when {
                    // A null trade, or one that is not open, counts as closed, even though the
                    // step was already set to input above.
                    questionsList.trade?.isOpen() != true -> {
                        tracker.track { onExpiredError() }
                        view.showError(FeedbackClosedException())
                    }
                    else -> {
                        val transformed = transformQuestions(questionsList)
                        if (transformed.isNotEmpty()) {
                            loadedItems = transformed
                            // Passing the answered count limits how far the user may page ahead
                            // when answers were restored from storage.
                            val lastAccessibleIndex = answersListStorage.answeredCount()
                            view.setItems(transformed, lastAccessibleIndex)
                            view.showScreen(Screen.INPUT)
                            // Returns to the page saved in viewState without animation, e.g. after
                            // the screen is recreated.
                            view.scrollToPage(viewState.viewPagerIndex, false)
                        } else {
                            // No questions and no comment item leaves nothing to show, so an error
                            // with no throwable is displayed.
                            view.showError(null)
                        }
                        // A single item gets no indicator, e.g. one question with comments
                        // disabled.
                        if (stepIndicatorEnabled && transformed.size > 1) {
                            view.showStepIndicator()
                        }
                    }
                }
            }
        )
    }

    private fun cancelRunningRequests() {
        // Either id may be null when no request of that kind is running.
        questionsRepository.cancel(questionsLoadRequestId)
        answersDataSourceWrite.cancel(submitAnswersRequestId)
    }

    /**
     * Each question becomes a QuestionItem carrying its position; when textReviewEnabled is true,
     * a CommentItem follows with the question count as its index, e.g. 3 questions give indexes 0
     * to 3. Null questions give an empty list, and a null flag adds no comment.
     */
    private fun transformQuestions(questionsList: QuestionsList): List<InputStepItem> {
        val inputItems = questionsList
            .questions
            ?.asSequence()
            ?.mapIndexed { index, question ->
                QuestionItem(
                    index,
                    question.selfLink(),
                    question.question,
                    question.questionHelpText,
                    question.skippable
                )
            }?.toList<InputStepItem>().orEmpty()
        // make sure here we have a mutable list for add() to work
        return inputItems.toMutableList().also {
            if (questionsList.textReviewEnabled == true) {
                it.add(CommentItem(inputItems.size))
            }
        }
    }

    /**
     * Screen operations the presenter calls to show items, screens, errors and paging.
     */
    internal interface View {

        fun setItems(items: List<InputStepItem>, lastAccessibleItemIndex: Int)

        fun showError(throwable: Throwable?)

        fun showScreen(screen: Screen)

        fun scrollToPage(index: Int, animate: Boolean)

        fun setLastAccessibleItemIndex(lastAccessibleItemIndex: Int)

        fun showStepIndicator()
    }
}
