/*
 * Keeps account data in one private SharedPreferences file opened at construction. Each write uses
 * its own editor committed asynchronously with apply(), and a null value removes the key.
 * saveUserInfo replaces the file's content with a fresh snapshot. init() runs a migration that
 * rewrites an older typed layout into the string layout the readers expect.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.ApplicationProvider
import by.zalrezo.userinfo.backend.entity.UserInfo

@Suppress("PropertyName")
internal class SharedPrefsStore(
    private val provider: ApplicationProvider
) : PrefsStore {

    private var prefs: SharedPreferences

    init {
        this.prefs =
            provider.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun init() {
        migrateLegacyPrefs()
    }

    override fun readBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    override fun writeString(key: String, value: String?) {
        prefs.edit().apply {
            if (value != null) {
                putString(key, value)
            } else remove(key)
        }.apply()
    }

    /**
     * getString throws ClassCastException if the key holds a non-string value, so flags must
     * always be written through writeFlag.
     */
    override fun readFlag(key: String): Boolean = prefs.getString(key, null) == "1"

    /**
     * null removes the key, so readFlag then yields false; true and false become "1" and "0".
     */
    override fun writeFlag(key: String, value: Boolean?) {
        when (value) {
            null -> prefs.edit().apply {
                remove(key)
            }.apply()

            true -> prefs.edit().apply {
                putString(key, "1")
            }.apply()

            false -> prefs.edit().apply {
                putString(key, "0")
            }.apply()
        }
    }

    override fun readString(key: String): String? = prefs.getString(key, null)

    override fun writeBoolean(key: String, value: Boolean?) {
        prefs.edit().apply {
            if (value != null) {
                putBoolean(key, value)
            } else remove(key)
        }.apply()
    }

    /**
     * The contains check makes an absent key return null instead of the 0 default.
     */
    override fun readInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    override fun readFloat(key: String): Float? =
        if (prefs.contains(key)) prefs.getFloat(key, 0f) else null

    /**
     * The same pattern for the Long id: 0 is returned only when 0 was actually stored.
     */
    override fun id(): Long? = if (prefs.contains(KEY_ACCOUNT_ID)) prefs.getLong(
        KEY_ACCOUNT_ID,
        0
    ) else null

    /**
     * The core-ktx edit block commits with apply() by default.
     */
    override fun clear() = prefs.edit { clear() }

    /**
     * Everything goes into one editor. On commit the editor's clear() runs before the puts, so
     * keys missing from the new UserInfo do not survive from the last save.
     */
    override fun saveUserInfo(userInfoJson: UserInfo) {
        prefs.edit {
            clear()

            userInfoJson.account.let { acc ->
                acc?.id?.let { putLong(KEY_ACCOUNT_ID, it) }
                acc?.securedId?.let { putString(KEY_ID_SECURED, it) }
                acc?.email?.let { putString(KEY_EMAIL, it) }
                acc?.verifiedPhone?.let {
                    putString(KEY_VERIFIED_PHONE_NUMBER, it)
                }
                acc?.isVerified?.let { putBoolean(KEY_VERIFIED_PHONE, it) }
            }

            userInfoJson.feedback?.let {
                // Each value is stored only when present, so readFloat and readInt return null
                // otherwise.
                it.fiveRating?.let { rating ->
                    putFloat(KEY_RATING, rating.toFloat())
                }

                it.receivedCount?.let { count ->
                    putInt(KEY_RATINGS_COUNT, count.toInt())
                }
            }

            // Records the set of param keys, then writes each value as a string under its own key,
            // in the same flat namespace as the key constants.
            putStringSet(ACCOUNT_PARAMS, userInfoJson.params.keys)

            userInfoJson.params.forEach { (k, v) ->
                putString(k, v)
            }
        }
    }

    // Converts the older typed values into the string-based format.
    fun migrateLegacyPrefs() {
        val legacyPrefs = provider.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A legacy "isCompany" entry marks the old layout; without it the migration does nothing.
        if (!legacyPrefs.contains("isCompany")) {
            return
        }
        prefs.edit {
            // Values are read from the current file before it is rewritten; missing ones fall back
            // to 0, false or null.
            val accountId = legacyPrefs.getLong("id", 0)
            val isCompanyAd = legacyPrefs.getBoolean("isCompany", false)
            val partnerType = legacyPrefs.getInt("partnerType", 0)
            val gdprConfirm = legacyPrefs.getBoolean("gdpr_confirm", false)
            val name = legacyPrefs.getString("name", null)
            // On commit the editor's clear() runs before the puts, so only these five entries
            // remain. "isCompany" is gone afterwards, so later runs return at the check above. A
            // null name passed to putString removes that key.
            clear()
            putLong("id", accountId)
            putString("company_ad", if (isCompanyAd) "1" else "0")
            putString("partner_type", partnerType.toString())
            putString("gdpr_confirm", if (gdprConfirm) "1" else "0")
            putString("name", name)
        }
    }

    companion object {
        private const val PREFS_NAME = "account_prefs"
        /**
         * Key of the string set that lists the param keys saved by saveUserInfo.
         */
        private const val ACCOUNT_PARAMS = "ACCOUNT_PARAMS"
    }
}
