/*
 * Caches one QuestionsList in the "current_question_cache" preferences file, wrapped in a
 * CachedQuestionList with an id derived from the token and a save timestamp. put overwrites the
 * single slot, so caching for another token evicts the previous entry. get and invalidate both
 * check that the stored id matches the caller's token before using or removing the entry, and get
 * also requires the TimestampValidator to accept the saved time.
 */
package com.fenlelia.trust.feedback.input.storage

import android.content.Context
import android.content.SharedPreferences

import com.fenlelia.trust.common.core.repository.TimestampValidator
import com.fenlelia.trust.common.core.repository.datasource.DataCache
import com.fenlelia.trust.feedback.input.model.QuestionsList
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Simple implementation of SharedPreferences-backed caching of the [QuestionsList].
 *
 * This implementation can store only single item.
 *
 * @param gson JSON library
 * @param timestampValidator TTL validator for cached question responses
 */
class QuestionsPrefsDataCache(
    context: Context,
    private val gson: Gson,
    private val timestampValidator: TimestampValidator
) : DataCache<String, QuestionsList> {

    companion object {
        private const val KEY_QUESTIONS = "questions"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("current_question_cache", 0)

    override fun get(token: String): QuestionsList? {
        val cachedQuestions = loadCachedQuestionList()

        // get returns null when nothing is stored, when the id belongs to another token, or when
        // the timestamp has expired; the safe call makes an empty cache compare unequal.
        return if (cachedQuestions?.id == makeId(token)
            && timestampValidator.isValid(cachedQuestions.timestamp)
        ) {
            cachedQuestions.questionsList
        } else {
            null
        }
    }

    override fun put(token: String, questions: QuestionsList) {
        // The timestamp comes from the validator's own clock, so get later checks it against the
        // same time base.
        val cachedQuestions = CachedQuestionList(
            makeId(token),
            questions,
            timestampValidator.getCurrentTimestamp()
        )

        val json = gson.toJson(cachedQuestions)
        preferences.edit().putString(KEY_QUESTIONS, json).apply()
    }

    override fun invalidate(token: String) {
        val cached = loadCachedQuestionList()

        // An entry stored for a different token is left in place.
        if (cached?.id == makeId(token)) {
            preferences.edit().remove(KEY_QUESTIONS).apply()
        }
    }

    private fun loadCachedQuestionList(): CachedQuestionList? {

        val json = preferences.getString(KEY_QUESTIONS, null)
        // malformed JSON is treated as an empty cache
        return try {
            // A missing key yields null json, for which Gson returns null.
            gson.fromJson<CachedQuestionList>(json, object : TypeToken<CachedQuestionList>() {}.type)
        } catch (e: JsonParseException) {
            null
        }
    }

    private fun makeId(token: String): String {
        // The id is the token's hashCode as decimal text, so the raw token itself is never written
        // to preferences.
        return token.hashCode().toString()
    }

    data class CachedQuestionList(
        var id: String,
        var questionsList: QuestionsList?,
        var timestamp: Long
    )
}
