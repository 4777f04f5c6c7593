/*
 * Stores app-wide settings and flags in one private SharedPreferences file and republishes the key
 * of every change as a flow. Getters read a fixed key synchronously and fall back to a default.
 * Setters write through edit().apply(), which updates memory at once and persists in the
 * background. A few nullable values use a -1 sentinel, or contains() checks with the key removed
 * on null. The constructor registers a listener that forwards changed keys into preferenceChanges,
 * so collectors also see writes made by other code through the same SharedPreferences instance.
 */
package by.zalrezo.core.android.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Members marked open can be overridden in a subclass; the rest always read and write preferences
 * directly.
 */
open class AppPreferences(prefs: SharedPreferences) {

    private val preferences: SharedPreferences = prefs

    /**
     * With replay 0, keys emitted while nothing is collecting are lost and new collectors get no
     * history. The single extra slot with DROP_OLDEST lets tryEmit succeed without suspending; a
     * slow collector may miss older keys and only receives the newest pending one.
     */
    val preferenceChanges = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly; a lambda passed
     * inline could be garbage collected and stop firing. The key is null when the whole file is
     * cleared on newer Android versions, and that case emits nothing.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { preferenceChanges.tryEmit(key) }
    }

    init {
        // Initializers run in declaration order, so preferenceListener is already set here; moving
        // this block above the field would register a null listener.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    companion object {
        /**
         * Opens the file named PREFS_NAME in private mode; every instance built this way shares
         * the same underlying store.
         */
        internal fun create(context: Context): AppPreferences = AppPreferences(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

        private const val PREFS_NAME = "app_prefs"
        private const val UI_MODE = "UI_MODE"
        private const val REGION_NAME = "REGION_NAME"
    }

    /**
     * Only the constant name is persisted by uiMode, not value, so renaming a constant turns
     * previously stored values into the LIGHT fallback.
     */
    enum class UiMode(val value: Int) {
        DARK(2),
        LIGHT(1),
        SYSTEM(-1)
    }

    fun setRegionName(regionName: String?) {
        // Passing null removes the key instead of storing a null string.
        preferences.edit().putString(REGION_NAME, regionName).apply()
    }

    /**
     * The name is resolved with valueOf. A missing key yields "", so valueOf throws and
     * runCatching returns LIGHT; for example, a stored "DARK" gives DARK and a stored "dark" gives
     * LIGHT.
     */
    var uiMode: UiMode
        get() = runCatching { UiMode.valueOf(preferences.getString(UI_MODE, "") ?: "") }.getOrDefault(UiMode.LIGHT)
        set(uiMode) {
            preferences.edit().putString(UI_MODE, uiMode.toString()).apply()
        }

    /**
     * Shares its key with isCustomTemplatesOnboardingShown and setCustomTemplatesOnboardingShown,
     * so writes through either route are visible to the other.
     */
    var customTemplatesOnboarding: Boolean
        get() = preferences.getBoolean("custom_templates_onboarding", false)
        set(value) {
            preferences.edit().putBoolean("custom_templates_onboarding", value).apply()
        }

    fun isCustomTemplatesOnboardingShown() = preferences.getBoolean("custom_templates_onboarding", false)

    fun setCustomTemplatesOnboardingShown(value: Boolean) {
        preferences.edit().putBoolean("custom_templates_onboarding", value).apply()
    }

    /**
     * Whether the conversation's message templates panel was expanded; it stays expanded once the
     * user opened it.
     */
    fun isTemplatesExpanded() = preferences.getBoolean("templates_expanded", false)

    fun setTemplatesExpanded(value: Boolean) {
        preferences.edit().putBoolean("templates_expanded", value).apply()
    }

    /**
     * Whether messaging can be used by this app version ([mcEnabled], which the app settings turn
     * off below their messaging version); while false, opening a conversation shows the
     * update-messaging screen instead.
     */
    fun isMessagingAvailable() = mcEnabled

    /**
     * Defaults to true, so the disclaimer counts as pending until something writes false.
     */
    open var notificationSettingsDisclaimer: Boolean
        get() = preferences.getBoolean("notification_settings_disclaimer", true)
        set(value) {
            preferences.edit().putBoolean("notification_settings_disclaimer", value).apply()
        }

    open var appLaunchedFromShortcuts: Boolean
        get() = preferences.getBoolean("is_app_launched_from_shortcuts", false)
        set(isAppFromShortcuts) {
            preferences.edit().putBoolean("is_app_launched_from_shortcuts", isAppFromShortcuts).apply()
        }

    fun getSendFeedbackOnboarding(): Boolean = preferences.getBoolean("send_feedback_onboarding", false)

    fun setSendFeedbackOnboarding(value: Boolean) {
        preferences.edit().putBoolean("send_feedback_onboarding", value).apply()
    }

    /**
     * Both region-suggestion getters are open and default differently: this one to false, the
     * popup one to true.
     */
    open fun getChangeSuggestionRegion(): Boolean = preferences.getBoolean("change_suggestion_region", false)

    open fun setChangeSuggestionRegion(value: Boolean) {
        preferences.edit().putBoolean("change_suggestion_region", value).apply()
    }

    open fun getShowSuggestionRegionChangePopup(): Boolean = preferences.getBoolean("show_suggestion_region_change_popup", true)

    open fun setShowSuggestionRegionChangePopup(value: Boolean) {
        preferences.edit().putBoolean("show_suggestion_region_change_popup", value).apply()
    }

    open fun setMyAdsPabOnboardingWasShown(value: Boolean) {
        preferences.edit().putBoolean("my_ads_pab_onboarding_was_shown", value).apply()
    }

    fun getScreenHeightClass(): String =
        preferences.getString("screen_height_class", "") ?: "COMPACT"

    fun setScreenHeightClass(value: String) {
        preferences.edit().putString("screen_height_class", value).apply()
    }

    /**
     * Stored as an opaque string; callers own its format, and an absent value reads as "".
     */
    open var bookingFilterContent: String
        get() = preferences.getString("BOOKING_FILTER_CONTENT", "") ?: ""
        set(value) {
            preferences.edit().putString("BOOKING_FILTER_CONTENT", value).apply()
        }

    open var bookingSearchHistory: String
        get() = preferences.getString("BOOKING_SEARCH_HISTORY", "") ?: ""
        set(value) {
            preferences.edit().putString("BOOKING_SEARCH_HISTORY", value).apply()
        }

    // mindbox
    var mindboxInitialized: Boolean
        get() = preferences.getBoolean("IS_MINDBOX_INITIALIZED", false)
        set(value) {
            preferences.edit().putBoolean("IS_MINDBOX_INITIALIZED", value).apply()
        }

    /**
     * Returns a three-way result: null when the key was never written, otherwise the stored flag.
     * The true default is never returned because the key is known to exist.
     */
    val mindboxSubscriptionState: Boolean?
        get() = if (preferences.contains("MINDBOX_SUBSCRIPTION_STATE")) {
            preferences.getBoolean("MINDBOX_SUBSCRIPTION_STATE", true)
        } else { null }

    fun setMindboxSubscriptionState(state: Boolean) {
        preferences.edit().putBoolean("MINDBOX_SUBSCRIPTION_STATE", state).apply()
    }

    var mcLastSyncTime: String
        get() = preferences.getString("mc_last_sync_time", "") ?: ""
        set(value) {
            preferences.edit().putString("mc_last_sync_time", value).apply()
        }

    /**
     * Defaults to true, so messaging counts as enabled until a false is written.
     * isMessagingAvailable reads this open property, so an override changes both.
     */
    open var mcEnabled: Boolean
        get() = preferences.getBoolean("MC_ENABLED", true)
        set(value) {
            preferences.edit().putBoolean("MC_ENABLED", value).apply()
        }

    open var adInsertionReImageLimit: Int
        get() = preferences.getInt("ad_insertion_re_image_limit", 50)
        set(value) {
            preferences.edit().putInt("ad_insertion_re_image_limit", value).apply()
        }

    /**
     * The set comes from SharedPreferences itself and must not be mutated. To change it, build a
     * new set and assign it here.
     */
    var conversationReviewSeller: Set<String>
        get() = preferences.getStringSet("conversation_review_seller", setOf()) ?: setOf()
        set(value) {
            preferences.edit().putStringSet("conversation_review_seller", value).apply()
        }

    var chosenPhotoAlbumId: Long
        get() = preferences.getLong("chosen_photo_album_id", 0L)
        set(value) {
            preferences.edit().putLong("chosen_photo_album_id", value).apply()
        }

    // -1 is stored in place of a missing id
    open var parentId: Long?
        get() {
            // A stored 42 returns 42, while a stored -1 or a missing key both return null, so -1
            // cannot be kept as a real id.
            val value = preferences.getLong("PARENT_ID", -1L)
            return if (value == -1L) null else value
        }
        set(parentId) {
            preferences.edit().putLong(
                "PARENT_ID",
                parentId ?: -1L
            ).apply()
        }

    open var categoryId: Long?
        get() {
            // Uses the same -1 sentinel rule as parentId.
            val value = preferences.getLong("CATEGORY_ID", -1L)
            return if (value == -1L) null else value
        }
        set(categoryId) {
            preferences.edit().putLong(
                "CATEGORY_ID",
                categoryId ?: -1L
            ).apply()
        }

    /**
     * Assigning null removes the key, so the getter then returns its null default.
     */
    open var area: String?
        get() = preferences.getString("AREA", null)
        set(area) {
            preferences.edit().putString("AREA", area).apply()
        }

    open var region: String?
        get() = preferences.getString("REGION", null)
        set(value) {
            preferences.edit().putString("REGION", value).apply()
        }

    fun setAreaName(area: String?) {
        preferences.edit().putString("AREA_NAME", area).apply()
    }

    fun setAreasName(name: String?) {
        preferences.edit().putString("AREAS_NAME", name).apply()
    }

    /**
     * Joined with commas, so listOf("a", "b") is stored as "a,b". An entry that itself contains a
     * comma splits into several entries when read back.
     */
    fun setAreas(areas: List<String>) {
        preferences.edit().putString("AREAS", areas.joinToString(",")).apply()
    }

    fun getAreas(): List<String> {
        val areas = preferences.getString("AREAS", null)
        return if (areas != null) {
            // An empty list was stored as "", which splits into a list holding one empty string
            // rather than an empty list.
            areas.split(",")
        } else {
            listOf()
        }
    }

    open val appNewsId: String?
        get() = preferences.getString("APP_NEWS_ID", null)

    open fun setAppNewsId(id: String) {
        preferences.edit().putString("APP_NEWS_ID", id).apply()
    }

    open var appNewsShowCount: Int
        get() = preferences.getInt("APP_NEWS_SHOW_COUNT", 0)
        set(count) {
            preferences.edit().putInt("APP_NEWS_SHOW_COUNT", count).apply()
        }

    /**
     * The setter is an expression body, but apply() returns Unit, so it behaves like a block
     * setter.
     */
    open var supportIntroBottomSheetShown: Boolean
        get() = preferences.getBoolean("is_support_intro_bottom_sheet_shown", false)
        set(value) = preferences.edit().putBoolean("is_support_intro_bottom_sheet_shown", value).apply()

    var allAreas: String?
        get() = preferences.getString("ALL_AREAS", null)
        set(regionId) {
            preferences.edit().putString("ALL_AREAS", regionId).apply()
        }

    fun setLastAdsInit(value: Long) = preferences.edit().putLong("last_ads_init", value).apply()

    /**
     * Reads 1 when no version was stored or after it was removed by setTaxonomyVersion(null).
     */
    val taxonomyVersion: Int
        get() = preferences.getInt("TAXONOMY_VERSION", 1)

    open fun setTaxonomyVersion(version: Int?) {
        if (version != null) preferences.edit().putInt("TAXONOMY_VERSION", version).apply()
        else preferences.edit().remove("TAXONOMY_VERSION").apply()
    }

    /**
     * The three suggestion limits are kept as strings with defaults of "7", "5" and "3"; parsing
     * them into numbers is left to callers.
     */
    open var maxQuerySuggestionsCountExpanded: String
        get() = preferences.getString("max_query_suggestions_count_expanded", "7") ?: "7"
        set(count) {
            preferences.edit().putString("max_query_suggestions_count_expanded", count).apply()
        }

    open var maxQuerySuggestionsCountMedium: String
        get() = preferences.getString("max_query_suggestions_count_medium", "5") ?: "5"
        set(count) {
            preferences.edit().putString("max_query_suggestions_count_medium", count).apply()
        }

    open var maxQuerySuggestionsCountCompact: String
        get() = preferences.getString("max_query_suggestions_count_compact", "3") ?: "3"
        set(count) {
            preferences.edit().putString("max_query_suggestions_count_compact", count).apply()
        }

    /**
     * Returns null when no amount is stored; the default of 1 is never used because contains() has
     * already confirmed the key.
     */
    val promoPaymentPriceWalletPri: Int?
        get() {
            return if (preferences.contains("PROMO_PAYMENT_PRICE_WALLET_PRI")) {
                preferences.getInt("PROMO_PAYMENT_PRICE_WALLET_PRI", 1)
            } else {
                null
            }
        }

    /**
     * Null removes the key, so the getter switches back to null rather than keeping an old amount.
     */
    open fun setPromoPaymentPriceWalletPri(amount: Int?) {
        if (amount != null) {
            preferences.edit().putInt("PROMO_PAYMENT_PRICE_WALLET_PRI", amount).apply()
        } else {
            preferences.edit().remove("PROMO_PAYMENT_PRICE_WALLET_PRI").apply()
        }
    }

    /**
     * Same contains() rule as promoPaymentPriceWalletPri, applied to its own key.
     */
    val promoPaymentPriceWalletPro: Int?
        get() {
            return if (preferences.contains("PROMO_PAYMENT_PRICE_WALLET_PRO")) {
                preferences.getInt("PROMO_PAYMENT_PRICE_WALLET_PRO", 1)
            } else {
                null
            }
        }

    open fun setPromoPaymentPriceWalletPro(amount: Int?) {
        if (amount != null) {
            preferences.edit().putInt("PROMO_PAYMENT_PRICE_WALLET_PRO", amount).apply()
        } else {
            preferences.edit().remove("PROMO_PAYMENT_PRICE_WALLET_PRO").apply()
        }
    }

    open fun setNewHighlightScreenEnabled(isEnabled: Boolean?) {
        // A null argument is stored as true; the flag is never removed, only overwritten.
        val newValue = isEnabled ?: true
        preferences.edit().putBoolean("IS_NEW_HIGHLIGHT_SCREEN_ENABLED", newValue).apply()
    }

    open fun setNewPackagesScreenEnabled(isEnabled: Boolean?) {
        // Same null-as-true rule as setNewHighlightScreenEnabled.
        val newValue = isEnabled ?: true
        preferences.edit().putBoolean("IS_NEW_PACKAGES_SCREEN_ENABLED", newValue).apply()
    }

    open fun isFollowingInfoShown() = preferences.getBoolean("FOLLOWING_INFO", false)

    open fun setFollowingInfoShown(value: Boolean) {
        preferences.edit().putBoolean("FOLLOWING_INFO", value).apply()
    }

    open val daldaDorSelectedCategory: String?
        get() = preferences.getString("favorite_ads_selected_category", null)

    open fun setDaldaDorSelectedCategory(selectedCategory: String) {
        preferences.edit().putString("favorite_ads_selected_category", selectedCategory).apply()
    }

    /**
     * Defaults to "2" when nothing is stored.
     */
    open var favouriteAdsVersion: String
        get() = preferences.getString("favourite_ads_version", "2") ?: "2"
        set(favouriteAdsVersion) {
            preferences.edit()
                .putString("favourite_ads_version", favouriteAdsVersion)
                .apply()
        }

    /**
     * Returns null until setDaldaDorSelectedSort has stored a value.
     */
    open val daldaDorSelectedSort: String?
        get() = preferences.getString("favorite_ads_selected_sort", null)

    open fun setDaldaDorSelectedSort(selectedSort: String) {
        preferences.edit().putString("favorite_ads_selected_sort", selectedSort).apply()
    }

    open var daldaDorHideInactive: Boolean
        get() = preferences.getBoolean("favorite_ads_hide_inactive", false)
        set(isHideInactiveAds) {
            preferences.edit().putBoolean("favorite_ads_hide_inactive", isHideInactiveAds).apply()
        }

    fun setUserChosenMap(chosen: Boolean) {
        preferences.edit().putBoolean("IS_USER_CHOSEN_MAP", chosen).apply()
    }

    open fun setAndroidAdsImageUploader(type: String) {
        preferences.edit()
            .putString("ANDROID_ADS_IMAGE_UPLOADER", type)
            .apply()
    }
}
