/*
 * Hosts a paged feedback questionnaire whose flow is driven by a presenter: the fragment builds
 * the views, hands them to the presenter and then carries out the presenter's View calls (items,
 * scrolling, screen switching, errors). The presenter's ViewState is restored from the saved
 * bundle when the view is created and written back in onSaveInstanceState, so position survives
 * recreation. Page changes from the ViewPager flow back into the presenter, and screen and finish
 * events are forwarded to optional external callbacks.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.config.FinishCallbacks
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig
import com.fenlelia.trust.feedback.input.config.ScreenDisplayedCallbacks
import com.fenlelia.trust.feedback.input.config.StepIndicatorProvider
import com.fenlelia.trust.feedback.input.config.TrustFeedbackInputObjectLocator

internal class FeedbackInputFragment : ThemedFragment(), FeedbackInputPresenter.View {

    private lateinit var adapter: FeedbackInputPagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var thankYouView: ThankYouView
    private lateinit var stepIndicator: StepIndicator
    private lateinit var stepIndicatorContainer: ViewGroup

    private lateinit var presenter: FeedbackInputPresenter

    private lateinit var errorPresenter: ErrorPresenter

    var finishCallbacks: FinishCallbacks? = null

    var screenDisplayedCallbacks: ScreenDisplayedCallbacks? = null
        set(value) {
            field = value
            // Before onCreateView the presenter does not exist yet, so there is nothing to replay;
            // otherwise a newly attached callback is told at once which screen is showing.
            if (!this::presenter.isInitialized || value == null) return
            when (presenter.viewState.currentStep) {
                is StepInput -> value.stepDisplayed(presenter.viewState.viewPagerIndex)
                is StepError -> value.errorDisplayed()
                is StepThanks -> value.thankYouDisplayed()
                else -> Unit
            }
        }

    companion object {
        private const val ARG_USER_TOKEN = "userToken"

        @JvmStatic
        fun newInstance(userToken: String): FeedbackInputFragment {
            // The token travels in the arguments bundle so that a fragment recreated by the system
            // still finds it in onCreateView.
            return FeedbackInputFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_TOKEN, userToken)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val themedInflater = getThemedLayoutInflater(inflater)
        val inflated = themedInflater.inflate(R.layout.trust_fragment_feedback_input, container, false)
        val objectLocator: TrustFeedbackInputObjectLocator = TrustFeedbackInputObjectLocator.instance()

        // getString yields null when the argument is absent, and the !! then throws, so the
        // fragment must be built through newInstance.
        val userToken = requireArguments().getString(ARG_USER_TOKEN)!!
        // The key matches the one written in onSaveInstanceState; on first creation there is no
        // bundle and a fresh ViewState is used.
        val viewState = savedInstanceState?.getSerializable("viewState") as ViewState?
        val viewState2 = viewState ?: ViewState()

        // The presenter is assigned before the click lambdas below run, and they read it only when
        // invoked.
        presenter = objectLocator.makeFeedbackInputPresenter(this, viewState2, userToken)

        thankYouView = inflated.findViewById(R.id.thank_you_page)
        thankYouView.setSecondaryButtonVisible(objectLocator.inputConfig.isSecondaryButtonVisible)
        thankYouView.primaryButtonClicked = { finishCallbacks?.onCompletedPrimaryButtonClicked() }
        thankYouView.secondaryButtonClicked = { finishCallbacks?.onCompletedSecondaryButtonClicked() }

        // Retry goes back to the presenter, while cancel leaves the flow through finishCallbacks.
        errorPresenter = ErrorPresenter(
            inflated.findViewById<ErrorView>(R.id.error_view),
            { presenter.retryClicked() },
            { finishCallbacks?.onCancelled() }
        )
        viewPager = inflated.findViewById(R.id.questions_view_pager)
        viewPager.addOnPageChangeListener(pageChangedListener)

        val context = inflated.context
        val trackerManager = objectLocator.inputConfig.trackerManager
        val answersListStorage = objectLocator.inputConfig.answersListStorage
        val ratingButtonConfigs: Array<RatingButtonConfig>? = objectLocator.inputConfig.ratingButtonConfigs
        val fillRatingsBelowSelected = objectLocator.inputConfig.fillRatingsBelowSelected
        val submitButtonEnabled = objectLocator.inputConfig.submitButtonEnabled
        val hintType = objectLocator.inputConfig.hintType
        val questionConfig = QuestionConfig(submitButtonEnabled, hintType)

        adapter = FeedbackInputPagerAdapter(context, presenter, trackerManager, answersListStorage,
            ratingButtonConfigs, fillRatingsBelowSelected, questionConfig)
        viewPager.adapter = adapter

        // Only the container is looked up here; the indicator itself is built later in setItems,
        // once the number of questions is known.
        stepIndicatorContainer = inflated.findViewById(R.id.step_indicator_container)

        return inflated
    }

    override fun onResume() {
        super.onResume()
        // The presenter runs only while the fragment is resumed and is stopped again in onPause.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("viewState", presenter.viewState)
        super.onSaveInstanceState(outState)
    }

    // region FeedbackInputPresenter.View implementation

    override fun setItems(items: List<InputStepItem>, lastAccessibleItemIndex: Int) {
        adapter.setItems(items, lastAccessibleItemIndex)
        // The indicator is sized to the item count, for example 5 items give a 5-step indicator.
        createStepIndicator(items.size)
    }

    override fun setLastAccessibleItemIndex(lastAccessibleItemIndex: Int) {
        // stepIndicator is lateinit, so this needs setItems to have run first.
        adapter.lastAccessibleItemIndex = lastAccessibleItemIndex
        stepIndicator.setLastCompletedStep(lastAccessibleItemIndex)
    }

    override fun scrollToPage(index: Int, animate: Boolean) {
        // Selecting the page already shown fires no onPageSelected, so its effects are repeated by
        // hand: with current item 2, scrollToPage(2) still reports stepDisplayed(2) and
        // pageChanged(2).
        if (viewPager.currentItem == index) {
            screenDisplayedCallbacks?.stepDisplayed(index)
            presenter.pageChanged(index) // when the current page is to be scrolled to, no callback on the pager is triggered
        }
        viewPager.setCurrentItem(index, animate)
        stepIndicator.setActiveStep(index)
    }

    override fun showScreen(screen: FeedbackInputPresenter.Screen) {
        // Relies on the root layout's child order matching Screen.index: with index 1, only the
        // second child stays visible and every other child is hidden.
        val viewGroup = (view as ViewGroup)
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childView = viewGroup.getChildAt(i)
            childView.trustVisible(i == screen.index)
        }

        // Only the thank-you and error screens are reported here; input steps are reported through
        // page changes.
        when (screen) {
            FeedbackInputPresenter.Screen.THANK_YOU -> screenDisplayedCallbacks?.thankYouDisplayed()
            FeedbackInputPresenter.Screen.ERROR -> screenDisplayedCallbacks?.errorDisplayed()
            else -> Unit
        }
    }

    override fun showError(throwable: Throwable?) {
        errorPresenter.displayError(throwable)
        // The error content is filled in before the error screen becomes visible.
        showScreen(FeedbackInputPresenter.Screen.ERROR)
    }

    override fun showStepIndicator() {
        stepIndicatorContainer.trustVisible(true)
    }

    // endregion

    fun handleBackButtonPress(): Boolean {
        return presenter.goToPreviousStep()
    }

    private fun hideSoftKeyboard() {
        // With no attached activity there is no manager, so the keyboard is left alone but focus
        // is still cleared.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(viewPager.windowToken, 0)
        viewPager.clearFocus()
    }

    private fun createStepIndicator(numberOfQuestions: Int) {
        val stepIndicatorProvider: StepIndicatorProvider = TrustFeedbackInputObjectLocator.instance().inputConfig.stepIndicatorProvider
        // Taps on a step are passed to the presenter, which decides whether to move there.
        this.stepIndicator = stepIndicatorProvider.createNewStepIndicator(requireContext(), numberOfQuestions)
        this.stepIndicator.interactionListener = object : StepIndicator.InteractionListener {
            override fun stepSelected(step: Int) {
                presenter.stepIndicatorClicked(step)
            }
        }
        // The provider's indicator must also be a View, or this cast throws.
        stepIndicatorContainer.addView(this.stepIndicator as View)
    }

    private val pageChangedListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            // The indicator updates and the keyboard hides before the presenter and the external
            // callback hear about the new position.
            stepIndicator.setActiveStep(position)
            hideSoftKeyboard()
            presenter.pageChanged(position)
            screenDisplayedCallbacks?.stepDisplayed(position)
            // refresh the comment pages the pager still holds
            for (index in 0 until viewPager.childCount) {
                val child: View? = viewPager.getChildAt(index)
                // ViewPager keeps only the current page and nearby pages as children, so only
                // those CommentViews get refreshed.
                if (child is CommentView) {
                    child.presenter.refresh()
                }
            }
        }
    }
}
