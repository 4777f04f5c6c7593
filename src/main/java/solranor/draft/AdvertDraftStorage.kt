/*
 * Keeps at most one advert draft as a JSON string under a single key in the "ad_insertion_storage"
 * preferences, using a Moshi adapter built lazily on first use. Saving overwrites the previous
 * draft, and clear empties the whole preferences file.
 */
package solranor.draft

import app.preferences.SharedPreferencesProvider
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class AdvertDraftStorage(
        sharedPreferencesProvider: SharedPreferencesProvider) {

    private val prefs = sharedPreferencesProvider.preferences("ad_insertion_storage")

    /**
     * Parses the whole stored draft just to test whether one is present.
     */
    fun hasDraft() = loadDraft() != null
    fun clear() = prefs.edit().clear().apply()

    val adapter: JsonAdapter<AdvertLoaded> by lazy(::adapterFactory)

    fun adapterFactory() = Moshi.Builder().build()
        .adapter<AdvertLoaded>(AdvertLoaded::class.java)

    fun loadDraft(): AdvertLoaded? =
            prefs.getString(KEY_ADVERT_DRAFT, null)?.let(adapter::fromJson)

    fun saveDraft(advert: AdvertLoaded) {
        prefs.edit().putString(KEY_ADVERT_DRAFT, adapter.toJson(advert)).apply()
    }

    companion object {
        private const val KEY_ADVERT_DRAFT = "key_advert_draft"
    }
}
