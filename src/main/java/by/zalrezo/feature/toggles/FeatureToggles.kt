/*
 * Declares the app's remote feature toggles as one singleton catalogue. Each val builds a
 * FeatureToggle of one kind (boolean, string, long, single JSON object, JSON list or group) around
 * a ToggleKey, which names the source and the key string, plus an optional description and
 * default. Kotlin creates all these vals together when FeatureToggles is first touched, while the
 * nested LongTermActive object is built separately on its own first access. In this file every
 * GrowthBook key goes with a GroupFeatureToggle, NPS_SPARES holds the only InMemory key, and every
 * other key is a Firebase key. Nothing here reads a value; callers pass these vals on.
 */
package by.zalrezo.feature.toggles

import by.zalrezo.feature.toggles.entities.AdViewLanvoMexConfig
import by.zalrezo.feature.toggles.entities.AdvertCategoryShowToDown
import by.zalrezo.feature.toggles.entities.BookingCategoryConfig
import by.zalrezo.feature.toggles.entities.BookingPopularCity
import by.zalrezo.feature.toggles.entities.CardsConfig
import by.zalrezo.feature.toggles.entities.DefaultListingType
import by.zalrezo.feature.toggles.entities.MenuProfileSupportedVersionConfig
import by.zalrezo.feature.toggles.entities.ProfileInfoConfig
import by.zalrezo.feature.toggles.entities.PromoPopupConfig
import by.zalrezo.feature.toggles.entities.LanvoMexConfig
import by.zalrezo.feature.toggles.entities.ServicesCategoryListingMapConfig
import by.zalrezo.feature.toggles.entities.SplitlistingTabConfig
import by.zalrezo.feature.toggles.entities.UpdateReminderConfig
import by.zalrezo.feature.toggles.entities.VerificationWarningConfig
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import by.zalrezo.feature.toggles.entities.avpromo.AvPromoConfig
import by.zalrezo.feature.toggles.entities.installment.InstallmentInfo
import by.zalrezo.feature.toggles.entities.paybycard.PayByCardConfig
import by.zalrezo.feature.toggles.entities.promoselection.AdvertsPromoSelection

/**
 * Holds only vals and one nested object, with no functions, so adding a toggle means adding a val;
 * the key string, not the constant name, is what has to match the remote configuration.
 */
object FeatureToggles {

    val MARKET_RATE_US_AFTER_DEACTIVATION = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("market_rate_us_deactivation"),
        description = "Enable notifications feature",
        defaultValue = false
    )

    /**
     * This string toggle and the next two pass no defaultValue, unlike MC_CUSTOM_TEMPLATES or
     * BOOKING_BALL_BACK, so they take whatever StringFeatureToggle declares for that parameter.
     */
    val SOLRANOR_DEFAULTS = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("solranor_defaults"),
        description = "Solranor default values",
    )

    val LISTING_FILTER_DEFAULTS = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("listing_filter_defaults"),
        description = "Listing filters default values",
    )

    /**
     * The key "ad_insertion_limits_info" does not follow the constant's name, so search remote
     * configuration by this string.
     */
    val SOLRANOR_LIMITS_INFO = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("ad_insertion_limits_info"),
        description = "Solranor limits info",
    )

    val STORIES_DYNAMIC_MODE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("stories_dynamic_mode"),
        description = "Stories dynamic mode",
        defaultValue = false
    )

    /**
     * JSON toggles receive the entity's Java class because the type parameter is erased at
     * runtime, so the class is the only runtime record here of which entity the value maps to;
     * this one and the next several pass no default.
     */
    val DEFAULT_LISTING_TYPE = FeatureToggle.JsonFeatureToggle<DefaultListingType>(
        key = ToggleKey.Firebase("default_listing_type"),
        clazz = DefaultListingType::class.java,
    )

    val SPLIT_LISTING_CONFIG = FeatureToggle.JsonFeatureToggle<SplitlistingTabConfig>(
        key = ToggleKey.Firebase("split_listing_config"),
        clazz = SplitlistingTabConfig::class.java,
    )

    val INSTALLMENT_INFO = FeatureToggle.JsonFeatureToggle<InstallmentInfo>(
        key = ToggleKey.Firebase("solranor_installment_info"),
        clazz = InstallmentInfo::class.java,
    )

     /**
      * The key "adview_zalrezo_payment_config" differs from the constant's name. Search by key
      * string, not by constant name, when matching backend configuration.
      */
     val ADVIEW_SAFE_DEAL_CONFIG = FeatureToggle.JsonFeatureToggle<AdViewLanvoMexConfig>(
        key = ToggleKey.Firebase("adview_zalrezo_payment_config"),
        clazz = AdViewLanvoMexConfig::class.java,
    )

    /**
     * Its key is the ADVIEW_SAFE_DEAL_CONFIG key without the "adview_" prefix, so the two are
     * separate remote entries mapped to different entity classes, LanvoMexConfig and
     * AdViewLanvoMexConfig.
     */
    val SAFE_DEAL_CONFIG = FeatureToggle.JsonFeatureToggle<LanvoMexConfig>(
        key = ToggleKey.Firebase("zalrezo_payment_config"),
        clazz = LanvoMexConfig::class.java,
    )

    val CARDS_CONFIG = FeatureToggle.JsonFeatureToggle<CardsConfig>(
        key = ToggleKey.Firebase("cards_config"),
        clazz = CardsConfig::class.java,
    )

    val PAY_BY_CARD_CONFIG = FeatureToggle.JsonFeatureToggle<PayByCardConfig>(
        key = ToggleKey.Firebase("pay_by_card_config"),
        clazz = PayByCardConfig::class.java,
    )

    val PROMO_POPUP_CONFIG = FeatureToggle.JsonFeatureToggle<PromoPopupConfig>(
        key = ToggleKey.Firebase("myads_promo_popup"),
        clazz = PromoPopupConfig::class.java,
    )

    /**
     * Maps a single AppNews object, while APP_NEWS_CONFIG maps the same class as a list under the
     * unrelated key "target_news"; editing one remote entry leaves the other unchanged.
     */
    val APP_NEWS_NEW = FeatureToggle.JsonFeatureToggle<AppNews>(
        key = ToggleKey.Firebase("app_news_new"),
        clazz = AppNews::class.java
    )

    val APP_NEWS_CONFIG = FeatureToggle.ListJsonFeatureToggle<AppNews>(
        key = ToggleKey.Firebase("target_news"),
        clazz = AppNews::class.java
    )

    /**
     * A list toggle takes the element class, not a List class, so each JSON entry is mapped to
     * AvPromoConfig on its own.
     */
    val AV_PROMO = FeatureToggle.ListJsonFeatureToggle<AvPromoConfig>(
        key = ToggleKey.Firebase("av_promo"),
        clazz = AvPromoConfig::class.java
    )

    /**
     * Passes defaultValue = null explicitly, so the default here is no config at all rather than
     * an empty object, unlike the menu profile toggles further down.
     */
    val UPDATE_REMINDER_CONFIG = FeatureToggle.JsonFeatureToggle<UpdateReminderConfig>(
        key = ToggleKey.Firebase("update_reminder_config"),
        description = "Config for notifying users when update app",
        defaultValue = null,
        clazz = UpdateReminderConfig::class.java
    )

    val BOOKING_CATEGORY = FeatureToggle.JsonFeatureToggle<BookingCategoryConfig>(
        key = ToggleKey.Firebase("booking_category"),
        clazz = BookingCategoryConfig::class.java
    )

    /**
     * The key carries a "_v2" suffix the constant lacks; a remote value stored under the key
     * without that suffix is not read by this toggle.
     */
    val ADVERT_CATEGORY_SHOW_TO_DOWN = FeatureToggle.JsonFeatureToggle<AdvertCategoryShowToDown>(
        key = ToggleKey.Firebase("advert_went_to_down_list_v2"),
        clazz = AdvertCategoryShowToDown::class.java
    )

    /**
     * Its default of 30 matches LongTermActive.INBOX_SYNC_3_BUCKET, but the two use separate keys,
     * so changing one remotely leaves the other at its own value.
     */
    val CONVERSATION_SYNC_BUCKET = FeatureToggle.LongFeatureToggle(
        key = ToggleKey.Firebase("conversation_sync_bucket"),
        description = "Pagination size",
        defaultValue = 30,
    )

    /**
     * First GrowthBook-keyed toggle; no GroupFeatureToggle in this file passes a defaultValue, and
     * the key is an experiment key on that service rather than a Firebase parameter name.
     */
    val BANNERS_ADVIEW_SIMILAR = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("android-ab-recommendations-banners-experiment"),
        description = "Adding banners to recommendation block",
    )

    val BEPAID_NATIVE_WIDGET_DEBUG_MODE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("bepaid_native_widget_debug_mode"),
        description = "bepaid native widget debug mode",
        defaultValue = false
    )

    /**
     * The only toggle keyed by ToggleKey.InMemory rather than a remote service; its default is
     * false.
     */
    val NPS_SPARES = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.InMemory("nps_spares"),
        description = "CSAT at spares category",
        defaultValue = false
    )

    /**
     * The value is a string code, not a number: by the description "0" is off, "1" all, "2" pro
     * and "3" all except free pro, so the default "0" means off; readers compare or parse the
     * string, and a code outside these four matches none of them.
     */
    val MC_CUSTOM_TEMPLATES = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("mc_custom_templates"),
        description = "0 - off; 1 - all; 2 - pro, 3 - all expect free pro",
        defaultValue = "0",
    )

    /**
     * Toggles here are reached as FeatureToggles.LongTermActive.NAME, and Kotlin initializes this
     * object on its own first access, apart from the outer object.
     */
    object LongTermActive {
        // Passes defaultValue = null explicitly, so the default carries no list of networks at
        // all.
        val AUTH_SOCIAL_NETWORKS = FeatureToggle.StringFeatureToggle(
            key = ToggleKey.Firebase("auth_social_networks"),
            defaultValue = null,
        )

        // One of three boolean toggles in this file whose default is true; most of the others
        // default to false or pass no default.
        val AUTH_RECAPTCHA_ENABLED = FeatureToggle.BooleanFeatureToggle(
            key = ToggleKey.Firebase("auth_recaptcha_enabled"),
            description = "",
            defaultValue = true,
        )

        val INBOX_SYNC_3_BUCKET = FeatureToggle.LongFeatureToggle(
            key = ToggleKey.Firebase("inbox_sync_3_bucket"),
            description = "Pagination size",
            defaultValue = 30,
        )
    }

    /**
     * The key string does not follow the constant's name, so match it by key; its default is true.
     */
    val KUFARCARD_ISSUE_NATIVE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("zalrezo_card_issue_native"),
        defaultValue = true,
    )

    val IS_BOOKING_PROMO_BANNER_VISIBLE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("is_booking_promo_banner_visible"),
        description = "Show/Hide RE promo banner on general listing and category page",
        defaultValue = false,
    )

    /**
     * The default is a real VerificationWarningConfig with an empty cities list rather than null,
     * a pattern the two menu profile toggles and the services map config below repeat with their
     * own empty constructors.
     */
    val BOOKING_VERIFICATION_WARNING = FeatureToggle.JsonFeatureToggle<VerificationWarningConfig>(
        key = ToggleKey.Firebase("verification_warning_config"),
        description = "Booking Verification warning config",
        defaultValue = VerificationWarningConfig(cities = listOf()),
        clazz = VerificationWarningConfig::class.java
    )

    val MENU_PROFILE_SUPPORTED_ANDROID_INFO = FeatureToggle.JsonFeatureToggle<MenuProfileSupportedVersionConfig>(
        key = ToggleKey.Firebase("menu_profile_supported_android_info"),
        description = "supported android info for profile menu",
        defaultValue = MenuProfileSupportedVersionConfig(),
        clazz = MenuProfileSupportedVersionConfig::class.java
    )

    val MENU_PROFILE_REGULAR_INFO = FeatureToggle.JsonFeatureToggle<ProfileInfoConfig>(
        key = ToggleKey.Firebase("menu_profile_regular_info"),
        description = "regular info for profile menu",
        defaultValue = ProfileInfoConfig(),
        clazz = ProfileInfoConfig::class.java
    )

    /**
     * This GrowthBook experiment and NTF_AGREEMENT_ENABLED share a prefix but read different
     * services under different keys; the Firebase boolean passes no description or default.
     */
    val NTF_AGREEMENT_EXPERIMENT = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-consent-on-visit")
    )

    val NTF_AGREEMENT_ENABLED = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("ntf_agreement_enabled")
    )

    val CONVERSATION_SELLER_REVIEW = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-mc-rating"),
        description = "registration notification settings"
    )

    val BOOKING_BALL_BACK = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("booking_ball_back"),
        defaultValue = ""
    )

    val DISPLAY_BANNERS_TEST = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-display-banners")
    )

    val PHONE_DISCLAIMER_TEST = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-disabled-name-phone-2026"),
        description = "Disabled name phone 2026"
    )

    val MC_CUSTOM_INTEGRATION_BUTTON = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("mc_custom_integration_button")
    )

    val MY_ADS_STATISTICS_BUTTON = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("my_ads_statistics_button"),
        description = "Show statistic button in myads adverts",
        defaultValue = false
    )

    val DELIVERY_BALL_BACK = FeatureToggle.StringFeatureToggle(
        key = ToggleKey.Firebase("delivery_ball_back"),
        defaultValue = ""
    )

    /**
     * This toggle and IS_BOOKING_PROMO_BANNER_VISIBLE are separate keys, both false by default, so
     * switching one on leaves the other off.
     */
    val IS_TRAVELING_PROMO_BANNER_VISIBLE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("is_traveling_promo_banner_visible"),
        description = "Show/Hide traveling promo banner on general listing and category page",
        defaultValue = false,
    )

    val IS_TRAVELING_FREE_PERIOD_DISCLAIMER_VISIBLE = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("is_traveling_free_period_disclaimer_visible"),
        description = "Show/Hide traveling free period disclaimer on Ad Insertion page and Success screen",
        defaultValue = false,
    )

    val AD_INSERTION_PACKAGES_TITLE_EXP = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-vas-ai-triggers")
    )

    val V2_STATPOINTS_FOR_MY_ADS = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("v2_statpoints_for_my_ads"),
        description = "Enable v2 statpoints API for My Ads",
        defaultValue = false,
    )

    val AD_INSERTION_AUTOFILL_SUBJECT = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("ad_insertion_autofill_subject"),
        description = "Enable autofill subject for RE categories",
        defaultValue = false,
    )

    /**
     * This toggle and V2_STATPOINTS_FOR_MY_ADS are separate Firebase booleans, both false by
     * default, so each can be switched on alone.
     */
    val MY_ADS_NEW_ENDPOINTS = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("my_ads_new_endpoints"),
        description = "Use new endpoints for My Ads",
        defaultValue = false,
    )

    val SERVICES_CATEGORY_LISTING_MAP_CONFIG = FeatureToggle.JsonFeatureToggle<ServicesCategoryListingMapConfig>(
        key = ToggleKey.Firebase("services_category_listing_map_config"),
        description = "Configuration for services listing map presentation",
        defaultValue = ServicesCategoryListingMapConfig(),
        clazz = ServicesCategoryListingMapConfig::class.java,
    )

    val BOOKING_GUESTS_CHOICE_LABEL_ENABLED = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("booking_guests_choice_label_enabled"),
        description = "enabled visibility of guests choice label",
        defaultValue = false
    )

    val ADVERTS_PROMO_SELECTION = FeatureToggle.JsonFeatureToggle<AdvertsPromoSelection>(
        key = ToggleKey.Firebase("adverts_promo_selection"),
        description = "Adverts promo selection",
        clazz = AdvertsPromoSelection::class.java,
    )

    val IS_NEW_LOADING_OF_LISTING_ENABLED = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("is_new_loading_of_listing_enabled"),
        defaultValue = false
    )

    /**
     * Unlike APP_NEWS_CONFIG and AV_PROMO, this list toggle passes emptyList() as its default, so
     * the default is a list with no entries rather than null.
     */
    val BOOKING_POPULAR_CITIES = FeatureToggle.ListJsonFeatureToggle<BookingPopularCity>(
        key = ToggleKey.Firebase("booking_popular_cities"),
        description = "List cities for booking base filters",
        clazz = BookingPopularCity::class.java,
        defaultValue = emptyList()
    )

    val POPULAR_CATEGORIES_TRAVEL_EXPERIMENT = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-popular-categories-travel-title"),
        description = "category name depending on the value of the experiment",
    )

    val IS_PERSONAL_RECOMMENDATIONS_ENABLED = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("is_personal_recommendations_enabled"),
        defaultValue = false
    )

    /**
     * A GrowthBook group toggle distinct from the Firebase boolean V2_STATPOINTS_FOR_MY_ADS; the
     * two use different services and keys.
     */
    val NEW_STATPOINTS_EXPERIMENT = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-vas-ma-statpoints"),
        description = "Display new design for message 'Advert goes down'"
    )

    val AV_VAS_RECOMMENDATION_EXPERIMENT = FeatureToggle.GroupFeatureToggle(
        key = ToggleKey.GrowthBook("zalrezo-android-vas-adv-rec"),
        description = "Display view with vas recommendations on ad view"
    )

    /**
     * On by default: the main screen carries the bottom tabs, so screens opened from a tab finish
     * back to it instead of starting the entry screen again.
     */
    val BOTTOM_MENU = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("bottom_menu"),
        defaultValue = true,
    )

    val DISABLE_RATINGS_FOR_PRO = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("disable_ratings_for_pro"),
        description = "Hide the rating on user cards of company accounts",
        defaultValue = false,
    )

    /**
     * The settings list shows the safe deal and payments entries of private accounts only when
     * these are on; company accounts read the _BUSINESS pair.
     */
    val SAFE_DEAL = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("safe_deal"),
    )

    /**
     * This toggle, SAFE_DEAL_BUSINESS and PAYMENTS_BUSINESS pass neither description nor default,
     * like SAFE_DEAL above, and each has its own key, so the private and _BUSINESS flags switch
     * independently.
     */
    val PAYMENTS = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("payments"),
    )

    val SAFE_DEAL_BUSINESS = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("safe_deal_business"),
    )

    val PAYMENTS_BUSINESS = FeatureToggle.BooleanFeatureToggle(
        key = ToggleKey.Firebase("payments_business"),
    )
}
