/*
 * Fetches app settings from a remote API, tries a second API once if the first call fails, and
 * copies the returned fields into AppPreferences before handing them back. loadAndSaveAppSettings
 * is the single entry point. It reports the outcome as an AppSettingsResult, so callers branch on
 * Success or Failure instead of catching exceptions.
 */
package by.zalrezo.splash.data

import app.core.ApplicationProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.ktx.result
import by.zalrezo.splash.backend.AppSettingsApi
import by.zalrezo.splash.backend.BlocketAppSettingsApi
import by.zalrezo.splash.backend.entity.AppSettings

class AppSettingsRepository(
    private val appPreferences: AppPreferences,
    private val blocketSettingsApi: BlocketAppSettingsApi,
    private val settingsApi: AppSettingsApi,
    private val appProvider: ApplicationProvider

) {

    /**
     * Failure holds a nullable error because it is filled from exceptionOrNull on the last
     * attempt.
     */
    sealed class AppSettingsResult {
        data class Success(val settings: AppSettings) : AppSettingsResult()
        class Failure(val error: Throwable?) : AppSettingsResult()
    }

    suspend fun loadAndSaveAppSettings(): AppSettingsResult {
        var settingsResult = result { settingsApi.settings() }
        if (settingsResult.isFailure()) {
            // fall back to the Blocket settings endpoint
            settingsResult = result { blocketSettingsApi.settings() }
        }
        // When both calls fail, only the second call's error is kept and no preference is written.
        val settings = settingsResult.getOrNull() ?: return AppSettingsResult.Failure(settingsResult.exceptionOrNull())

        appPreferences.setTaxonomyVersion(settings.taxonomyVersion)

        appPreferences.setPromoPaymentPriceWalletPro(settings.promoPaymentPriceWalletPro)
        appPreferences.setPromoPaymentPriceWalletPri(settings.promoPaymentPriceWalletPri)

        appPreferences.setNewPackagesScreenEnabled(settings.isNewPackagesScreenEnabled)
        appPreferences.setNewHighlightScreenEnabled(settings.isNewHighlightScreenEnabled)

        appPreferences.setAndroidAdsImageUploader(settings.androidAdsImageUploader)

        appPreferences.maxQuerySuggestionsCountCompact =
            settings.maxQuerySuggestionsCountCompact
        appPreferences.maxQuerySuggestionsCountMedium =
            settings.maxQuerySuggestionsCountMedium
        appPreferences.maxQuerySuggestionsCountExpanded =
            settings.maxQuerySuggestionsCountExpanded

        appPreferences.favouriteAdsVersion = settings.favouriteAdsVersion

        // A null or non-numeric value leaves mcEnabled unchanged; otherwise it becomes true when
        // the installed version code is at least the parsed number. For example, code 120 against
        // 118 gives true.
        settings.mcDisabledVersion?.toLongOrNull()?.let {
            appPreferences.mcEnabled =
                Android.getVersionCode(appProvider.getApplication()) >= it
        }

        // A limit that does not parse as an Int is skipped, so the previously stored limit stays
        // in effect.
        settings.adInsertionReImagesLimit.toIntOrNull()?.let {
            appPreferences.adInsertionReImageLimit = it
        }
        return AppSettingsResult.Success(settings)
    }
}
