/*
 * Copies account fields from an older preferences file into the current account store once, then
 * writes a flag so later calls skip the copy. migrateIfNeeded opens the legacy file, checks the
 * flag, runs migrate, and writes the flag as false only after migrate returns; if migrate throws,
 * the flag stays unset and the copy runs again on the next call. migrate passes the built Account
 * to AccountPreferencesAndroid, so that object's init must already have run.
 */
package by.zalrezo.account.migration

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import by.zalrezo.account.model.Account
import by.zalrezo.account.storage.AccountPreferencesAndroid

object AccountMigration {

    private const val LEGACY_PREFS_NAME = "prefs_name"
    private const val KEY_IS_MIGRATION_NEEDED = "isMigrationNeeded"

    private const val PARAMETER_NAME = "name"
    private const val PARAMETER_EMAIL = "email"
    private const val PARAMETER_ACCOUNT_ID = "account_id"
    private const val PARAMETER_IS_COMPANY_AD = "company_ad"
    private const val PARAMETER_PROFILE_IMAGE = "profile_image"

    private lateinit var legacyPrefs: SharedPreferences


    fun migrateIfNeeded(app: Application) {
        legacyPrefs = app.getSharedPreferences(LEGACY_PREFS_NAME, Context.MODE_PRIVATE)

        if (isMigrationNeeded()) {
            migrate()
            legacyPrefs.edit {
                putBoolean(KEY_IS_MIGRATION_NEEDED, false)
            }
        }
    }


    private fun isMigrationNeeded(): Boolean {
        // A missing flag reads as true, so an install with no legacy file still migrates, saving
        // id 0, empty strings and false.
        return legacyPrefs.getBoolean(KEY_IS_MIGRATION_NEEDED, true)
    }


    private fun migrate() {
        val accountId = legacyPrefs.getLong(PARAMETER_ACCOUNT_ID, 0)
        val email = legacyPrefs.getString(PARAMETER_EMAIL, "")
        val name = legacyPrefs.getString(PARAMETER_NAME, "")
        val isCompanyAd = legacyPrefs.getBoolean(PARAMETER_IS_COMPANY_AD, false)
        val photoUrl = legacyPrefs.getString(PARAMETER_PROFILE_IMAGE, "")

        val lastIndexOfSlash = photoUrl?.lastIndexOf("/") ?: -1

        // The slash's own index is the substring start, so the slash stays in photoId: for
        // "a/b/c.jpg" the index is 3 and photoId is "/c.jpg"; with no slash photoId is empty.
        val photoId = if (lastIndexOfSlash == -1) "" else {
            photoUrl?.substring(lastIndexOfSlash)
        }

        val account = Account(
            email = email,
            isCompany = isCompanyAd,
            name = name,
            photoId = photoId,
            id = accountId
        )

        AccountPreferencesAndroid.saveAccount(account)
    }

}
