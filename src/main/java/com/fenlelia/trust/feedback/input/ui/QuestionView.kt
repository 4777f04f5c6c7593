/*
 * Inflates the question layout into itself and implements the presenter's View contract by setting
 * text, visibility and the enabled state on its child views. Taps on ratings, skip and submit, and
 * drawer toggles, are forwarded to the presenter. The presenter is lateinit, so it must be
 * assigned before any of these listeners fire.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig

/**
 * Represents one single question to choose a rating from the user.
 */
internal class QuestionView(
    context: Context,
    suppliedRatingButtonConfigs: Array<RatingButtonConfig>?,
    fillRatings: Boolean,
) : ConstraintLayout(context), QuestionPresenter.View {

  /**
   * Set by the creator after construction; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: QuestionPresenter

  private val questionLabel: TextView by trustBind(R.id.question_label)
  private val hintDrawer: BottomHintView by trustBind(R.id.bottom_hint_view)
  private val skipButton: View by trustBind(R.id.button_skip)
  private val submitButton: View by trustBind(R.id.button_submit)
  private val alternativeHintLabel: TextView by trustBind(R.id.alternative_hint_label)
  private val ratingInputView: RatingInputView by trustBind(R.id.rating_input_view)

  init {
    // Passing this view as root with attach set to true adds the layout's children directly into
    // this ConstraintLayout.
    LayoutInflater.from(context)
        .inflate(R.layout.trust_view_question, this, true)

    clipChildren = false

    ratingInputView.fillRatings(suppliedRatingButtonConfigs, fillRatings)

    // Submit starts disabled; the presenter enables it when a stored answer exists or a rating is
    // chosen.
    submitButton.isEnabled = false

    ratingInputView.onRatingSelected = { rating, maxRating -> presenter.onRatingChanged(rating, maxRating) }
    skipButton.setOnClickListener { presenter.onSkipButtonClicked() }
    submitButton.setOnClickListener { presenter.onSubmitButtonClicked() }
    hintDrawer.onDrawerStateChanged = { open -> presenter.onHintDrawerToggled(open) }
  }

  override fun showQuestion(question: String?) {
    questionLabel.text = question
  }

  override fun showRating(rating: Int) = ratingInputView.selectRating(rating, false)

  override fun clearRating() = ratingInputView.selectRating(0, false)

  override fun showDrawerHint(hint: String) {
    hintDrawer.setHintText(hint)
    hintDrawer.trustVisible(true)
  }

  override fun showSubHeaderHint(hint: String) {
    alternativeHintLabel.text = hint
    alternativeHintLabel.trustVisible(true)
  }

  override fun showSkipButton() = skipButton.trustVisible(true)

  /**
   * Only changes visibility; the button stays disabled until enableSubmitButton is called.
   */
  override fun showSubmitButton() = submitButton.trustVisible(true)

  override fun enableSubmitButton() {
    submitButton.isEnabled = true
  }

  override fun disableSubmitButton() {
    submitButton.isEnabled = false
  }
}
