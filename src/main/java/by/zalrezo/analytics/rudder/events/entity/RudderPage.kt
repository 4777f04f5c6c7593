/*
 * Describes a page-view analytics event that carries an optional page name and an optional page
 * type. Each is an enum whose label string, not the constant name, is what gets reported. The
 * parameters getter builds the reported map from those two labels, and eventName always reads
 * "page". Callers pick one constant from each enum and read parameters and eventName when sending.
 */
package by.zalrezo.analytics.rudder.events.entity

import json.buildMap
import rudder.ParametersSource

/**
 * Emit when user views page
 * @param pageName Name of the page. Accepts limited set of values.
 * @param pageType Type of the page. Accepts limited set of values.
 */
data class RudderPage(
    val pageName: Name? = null,
    val pageType: Type? = null,
    val vasPageType: String? = null,
) : ParametersSource {
    /**
     * Rebuilt on every read because it is a getter, so it always reflects the current fields. For
     * example, RudderPage(Name.LISTING, Type.LISTING) yields pageName "listing" and pageType
     * "listing".
     */
    override val parameters: Map<String, Any?>
        get() = buildMap {
        // The safe call passes null as the value when pageName is absent instead of throwing; the
        // same holds for pageType on the next line.
        put("pageName", pageName?.label)
        put("pageType", pageType?.label)
    }

    /**
     * Declared in the class body, so it is not part of the data class's equals, hashCode, copy or
     * toString; only the constructor properties are.
     */
    val eventName: String
        get() = "page"

    /**
     * Only the label reaches the map, so renaming a constant is invisible downstream, while
     * editing a label changes the reported value. The labels mix hyphens, underscores, spaces and
     * letter case, so receivers must match each string exactly.
     */
    enum class Name(val label: String) {
        ADVIEW("ad-view"),
        ADVIEW_PHOTO("photo"),
        AD_INSERTION("ad-insertion"),
        LISTING("listing"),
        RE_MAP("RE map"),
        AD_RATINGS_LISTING("ad_rating_listing"),
        RATINGS_LISTING("rating_listing"),
        MC_LIST("mc_list"),
        RATINGS_FORM("rating_form"),
        SHOP("shop"),

        /**
         * The AUTH_ prefix does not appear in these labels; they share the "my-account-" form with
         * the MY_ACCOUNT constants.
         */
        AUTH_MY_ACCOUNT_SETTINGS_CHANGE_PASSWORD("my-account-settings-password-change"),
        AUTH_MY_ACCOUNT_SETTINGS_CHANGE_PASSWORD_CONFIRMATION("my-account-settings-password-confirmation"),
        AUTH_MY_ACCOUNT_HELP("my-account-help-menu"),
        AUTH_MY_ACCOUNT_ERROR("my-account-registration-error"),

        AUTH_MY_ACCOUNT_REGISTRATION("my-account-registration"),
        AUTH_MY_ACCOUNT_REGISTRATION_CONFIRMATION("my-account-registration-confirmation"),
        AUTH_MY_ACCOUNT_RESET_PASSWORD("my-account-reset-password"),
        AUTH_MY_ACCOUNT_RESET_PASSWORD_CONFIRMATION("my-account-reset-password-confirmation"),
        AUTH_MY_ACCOUNT_CHANGE_PASSWORD("my-account-change-password-form"),
        AUTH_MY_ACCOUNT_CHANGE_PASSWORD_CONFIRMATION("my-account-change-password-confirmation"),

        MY_ACCOUNT_LOGIN_CONFIRMATION("my-account-login-confirmation"),
        MY_ACCOUNT_LOGIN_ERROR("my-account-login-error"),
        MY_ACCOUNT_LOGIN("my-account-login"),
        MY_ACCOUNT_LOGIN_GOOGLE("my-account-login-with-google"),
        MY_ACCOUNT_LOGIN_YANDEX("my-account-login-with-yandex"),
        MY_ACCOUNT_LOGIN_VK("my-account-login-with-vk"),
        MY_ACCOUNT_LOGIN_APPLE("my-account-login-with-appleid"),
        MY_ACCOUNT_LOGIN_MAILRU("my-account-login-with-mailru"),

        /**
         * These mirror the login constants above, with "registration" in place of "login" and the
         * same "-with-" suffixes.
         */
        MY_ACCOUNT_REGISTRATION_GOOGLE("my-account-registration-with-google"),
        MY_ACCOUNT_REGISTRATION_YANDEX("my-account-registration-with-yandex"),
        MY_ACCOUNT_REGISTRATION_VK("my-account-registration-with-vk"),
        MY_ACCOUNT_REGISTRATION_APPLE("my-account-registration-with-appleid"),
        MY_ACCOUNT_REGISTRATION_MAILRU("my-account-registration-with-mailru"),

        MY_ACCOUNT_SECURITY("my-account-security"),
        MY_ACCOUNT_SETTINGS("my-account-settings"),
        MY_ACCOUNT_POPUP_COMPLAIN_LIMITER("my-account-popup-complain-limiter"),
        MY_ACCOUNT_WELCOME_SCREEN("my-account-welcome-screen"),
        MY_ACCOUNT_ADS_ACTIVE("my-account-ads-active"),
        MY_ACCOUNT_ADS_INACTIVE("my-account-ads-inactive"),

        MY_ACCOUNT_ADS_DEACTIVATED("my-account-ads-deactivated"),
        MY_ACCOUNT_ADS_REFUSED("my-account-ads-refused"),
        MY_ACCOUNT_ADS_PENDING_SLOT("my-account-ads-pending-slot"),

        MY_ACCOUNT_SAVED_ADS("my-account-saved-ads"),
        MY_ACCOUNT_FOLLOW_USER_SAVED_SHOP("my-account-follow-user-saved-shop"),
        MY_ACCOUNT_FOLLOW_USER_SHOP_UNSUBSCRIBE("my-account-follow-user-shop-unsubscribe"),
        MY_ACCOUNT_FOLLOW_USER_SHOP("my-account-follow-user-shop"),
        MY_ACCOUNT_SAVED_SEARCHES("my-account-saved-searches"),
        MY_ACCOUNT_SAVED_SELLERS("my-account-saved-sellers"),

        MY_ACCOUNT_EARLIER_SEEN("my-account-earlier-seen-ads"),
        MY_ACCOUNT_PREVIOUSLY_VIEWED_ADS("my-account-previously-viewed-ads"),
        MY_ACCOUNT_SETTINGS_NOTIFICATIONS("my-account-settings-notifications"),
        MY_ACCOUNT_SETTINGS_CARDS("my-account-settings-cards"),
        MY_ACCOUNT_MC_INBOX("my-account-mc-inbox"),
        MY_ACCOUNT_KUFARCARD_INSERT_INFO("my-account-zalrezo-card-insert-info"),
        MY_ACCOUNT_KUFARCARD_ENTER_MSI("my-account-zalrezo-card-enter-msi"),
        MY_ACCOUNT_KUFARCARD_ADDITIONAL_INFO("my-account-zalrezo-card-additional-info"),
        MY_ACCOUNT_KUFARCARD_AGREEMENT("my-account-zalrezo-card-agreement"),
        MY_ACCOUNT_KUFARCARD_SUCCESS("my-account-zalrezo-card-success"),
        MY_ACCOUNT_KUFARCARD_INFO_CHECK("my-account-zalrezo-card-info-check"),
        MY_ACCOUNT_KUFARCARD_MAIN_PAGE("my-account-zalrezo-card-main-page"),
        /**
         * These three labels use underscores where the neighbouring account labels use hyphens.
         */
        MY_ACCOUNT_EMAIL_CHANGE("my_account_email_change"),
        MY_ACCOUNT_EMAIL_CHANGE_CONFIRMATION("my_account_email_verification"),
        MY_ACCOUNT_EMAIL_CHANGE_VERIFICATION("my_account_email_change_success"),
        MY_ACCOUNT_TAB_BAR("my-account-tab-bar"),

        // Payment
        PAYMENT_METHOD_CHOICE("payments-method-choice"),
        PAYMENT_CONFIRMATION_CARD("payment-confirmation-card"),
        PAYMENT_INSTALLMENT_CARD("payment-installmentcard"),
        PAYMENT_CARD("payment-card"),
        PAYMENT_ERIP("payment-erip"),
        PAYMENT_WALLET("payment-wallet"),
        PAYMENT_SMS("payment-sms"),
        PAYMENT_SMS_OPERATOR("payment-sms-telco-choice"),
        // Premium Services
        PREMIUM_UPSELL("premium-services-upsell"),
        PREMIUM_BUMPS("premium-services-bumps"),
        PREMIUM_PACKAGE("premium-services-package"),
        PREMIUM_RIBBONS("premium-services-ribbons"),
        PREMIUM_POLEPOS("premium-services-polepos"),
        PREMIUM_PLACEMENT("premium-services-placement"),
        PREMIUM_LIMITS("premium-services-limits"),
        PREMIUM_KUFS("premium-services-kufs"),

        /**
         * This label is camelCase and differs in style from the rest of the enum.
         */
        CONVERSATION_ID("conversationId"),
        MC_CONVERSATION("messaging-center-chat"),
        AD_NOT_FOUND("ad-not-found"),
        APP_RATING("app-rating"),

        /**
         * This label contains a space, as does RE_MAP.
         */
        PERSONAL_RECOMMENDATIONS("personal recommendations"),
    }

    /**
     * Type labels are reported as pageType and sometimes equal Name labels ("listing",
     * "ad-insertion", "shop", "ad-not-found"), so one string can appear in both fields.
     */
    enum class Type(val label: String) {
        ADVIEW("ad_detail"),
        LISTING("listing"),
        MAP("map"),
        RATINGS("ratings"),
        HOMEPAGE("homepage"),
        MY_ACCOUNT("my_account"),
        AD_INSERTION("ad-insertion"),
        SHOP("shop"),
        PAYMENTS("delivery_payments"),
        CONVERSATION("Conversation"),
        PREMIUM("premium_features"),
        MC("messaging_center"),
        AD_NOT_FOUND("ad-not-found"),
        SEARCH("search"),
        OTHER("other"),
    }
}
