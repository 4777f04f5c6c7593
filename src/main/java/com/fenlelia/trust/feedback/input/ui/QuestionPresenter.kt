package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.feedback.input.config.HintType
import com.fenlelia.trust.feedback.input.storage.AnswersListStorage
import com.fenlelia.trust.feedback.input.tracking.TrackerManager

/**
 * Controls the behaviours of a "question item" that is rendered by the UI.
 *
 * @param item the question that the presenter is showing
 * @param view the view where the item is rendered
 * @param answersListStorage the storage to persist the question answers
 * @param questionConfig the configuration for the question
 */
internal class QuestionPresenter(
    private val item: QuestionItem,
    private val view: View,
    private val answersListStorage: AnswersListStorage,
    private val tracking: TrackerManager,
    private val questionConfig: QuestionConfig,
    private val ratingSelectedOrSkipped: (index: Int) -> Unit,
) {

  /**
   * Renders the question and hints, depending on the configuration of the question.
   */
  init {
    view.showQuestion(item.questionText)
    // Check if there is already a stored answer for this question.
    val answer = answersListStorage.getAnswer(item.questionLink)
    // A stored answer restores the rating and enables submit, so a rated question revisited can be
    // submitted without re-rating.
    if (answer != null) {
      view.showRating(answer)
      view.enableSubmitButton()
    } // else we don't do anything since all views are initially in neutral state by default

    // Blank hints are skipped, so neither hint view is made visible for whitespace-only text.
    if (!item.hintText.isNullOrBlank()) {
      // Any hint type other than SUBHEADER falls back to the drawer.
      when (questionConfig.hintType) {
        HintType.SUBHEADER -> view.showSubHeaderHint(item.hintText)
        else -> view.showDrawerHint(item.hintText)
      }
    }

    // A null skippable is treated as not skippable.
    if (item.skippable == true) {
      view.showSkipButton()
    }
    if (questionConfig.submitButtonEnabled) view.showSubmitButton()
  }

  /**
   * Controls the non-answered state
   */
  fun onSkipButtonClicked() {
    // The skip is stored before the callback so the listener sees it already persisted.
    answersListStorage.putAnswer(item.questionLink, skipped = true)
    ratingSelectedOrSkipped(item.index)
    // Cleared after storing, since clearRating selects 0 without notifying the rating listener.
    view.clearRating()

    if (questionConfig.submitButtonEnabled) view.disableSubmitButton()
  }

  /**
   * Controls the value changing of a question
   *
   * @param rating the rating value chosen for the question
   * @param maxRating the maximum possible rating value for the question
   */
  fun onRatingChanged(rating: Int, maxRating: Int) {
    answersListStorage.putAnswer(item.questionLink, rating, maxRating)

    // Without a submit button, picking a rating advances immediately; with one, the user must
    // confirm via submit.
    if (questionConfig.submitButtonEnabled) {
      view.enableSubmitButton()
    } else {
      ratingSelectedOrSkipped(item.index)
    }
    // Tracking uses a 1-based position here, while onHelpClicked receives the raw 0-based index.
    tracking.track { onRatingClicked(item.index + 1, rating, maxRating) }
  }

  /**
   * Controls the submit feedback button being clicked state
   */
  fun onSubmitButtonClicked() {
    ratingSelectedOrSkipped(item.index)
  }

  /**
   * Controls the hint drawer being opened/closed
   *
   * @param open true if it is opened, false if it is collapsed
   */
  fun onHintDrawerToggled(open: Boolean) {
    tracking.track { onHelpClicked(item.index, open) }
  }

  internal interface View {
    fun showQuestion(question: String?)
    fun showRating(rating: Int)
    fun clearRating()
    fun showDrawerHint(hint: String)
    fun showSubHeaderHint(hint: String)
    fun showSkipButton()
    fun showSubmitButton()
    fun enableSubmitButton()
    fun disableSubmitButton()
  }
}
