/*
 * Persists one in-progress feedback session in the "current_answer" preferences file as an item id
 * plus a JSON-serialized AnswersList holding per-question ratings, a review comment and a comment
 * label. Callers run initOrLoad first so answers left from a different item are wiped. Every later
 * change is a read-modify-write through storedAnswersList, which re-reads and re-writes the whole
 * JSON each time.
 */
package com.fenlelia.trust.feedback.input.storage

import android.content.Context
import android.content.SharedPreferences

import com.fenlelia.trust.feedback.input.model.Answer
import com.fenlelia.trust.feedback.input.model.AnswersList
import com.google.gson.Gson

/**
 * Storage to keep questions and answer for feedback process.
 */
class AnswersListStorage(context: Context, private val gson: Gson) {

    companion object {
        private const val KEY_ANSWERS = "answers"
        private const val KEY_ITEM_ID = "itemId"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("current_answer", 0)

    /**
     * Each get parses the stored JSON into a fresh object, so a mutation persists only when the
     * modified object is assigned back through the setter; a null result from Gson falls back to
     * an empty AnswersList.
     */
    private var storedAnswersList: AnswersList
        get() {
            val answerJson = preferences.getString(KEY_ANSWERS, "")
            return gson.fromJson(answerJson, AnswersList::class.java) ?: AnswersList()
        }
        set(value) {
            preferences.edit().putString(
                KEY_ANSWERS,
                gson.toJson(value)
            ).apply()
        }

    var commentQuestionLabelText
        get() = storedAnswersList.commentQuestionLabelText
        set(value) {
            storedAnswersList = storedAnswersList.apply { commentQuestionLabelText = value }
        }

    fun submitComment(comment: String?) {
        storedAnswersList = storedAnswersList.apply { textReview = comment }
    }

    /**
     * Init item id to clear storage if provided item id is not same as
     * saved item id
     */
    fun initOrLoad(itemId: String) {
        val prevItemId = preferences.getString(KEY_ITEM_ID, null)
        // On a first run there is no saved id, so null differs from any itemId and storage is
        // cleared as well.
        if (itemId != prevItemId) {
            clearStorage()
        }

        // Written after any clearing, because clearStorage also removes this key.
        preferences.edit().putString(KEY_ITEM_ID, itemId).apply()
    }

    fun putAnswer(
        questionLink: String,
        rating: Int = 0,
        maxRating: Int = 0,
        skipped: Boolean? = null
    ) {
        // remove old answer if exists
        storedAnswersList = storedAnswersList.apply {
            // Keeps at most one answer per questionLink, and a re-answered question moves to the
            // end of the list.
            answers.removeAll { it.questionLink == questionLink }
            answers.add(
                Answer(
                    questionLink = questionLink,
                    rating = rating,
                    maxRating = maxRating,
                    skipped = skipped
                )
            )
        }
    }

    fun getAnswer(questionLink: String): Int? {
        storedAnswersList.answers.forEach {
            // Skipped answers count as unanswered here, so a skipped question and a missing one
            // both give null.
            if (it.questionLink == questionLink && it.skipped != true) {
                return it.rating
            }
        }
        return null
    }

    /**
     * Counts every stored answer, skipped ones included, unlike getAnswer.
     */
    fun answeredCount() = storedAnswersList.answers.count()

    fun answersList() = storedAnswersList

    fun clearStorage() {
        preferences.edit()
            .remove(KEY_ANSWERS)
            .remove(KEY_ITEM_ID)
            .apply()
    }
}
