package app.context

import android.content.Context
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

/**
 * The last search the user ran, kept across launches: its query string and the summary of its
 * filters in both app languages. Null clears the stored value.
 */
class SearchPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var query: String?
        get() = preferences.getString(KEY_QUERY, null)
        set(value) {
            preferences.edit().putString(KEY_QUERY, value).apply()
        }

    /**
     * Null when neither language has a summary.
     */
    var filterLabel: LocalizedValue?
        get() {
            val by = preferences.getString(KEY_LABEL_BY, null)
            val ru = preferences.getString(KEY_LABEL_RU, null)
            return if (by == null && ru == null) null else LocalizedValue(by, ru)
        }
        set(value) {
            preferences.edit()
                .putString(KEY_LABEL_BY, value?.by)
                .putString(KEY_LABEL_RU, value?.ru)
                .apply()
        }

    private companion object {
        const val PREFS_NAME = "search_preferences"
        const val KEY_QUERY = "query"
        const val KEY_LABEL_BY = "filter_label_by"
        const val KEY_LABEL_RU = "filter_label_ru"
    }
}
