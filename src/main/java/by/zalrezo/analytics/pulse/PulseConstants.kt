/*
 * Defines the fixed strings used to label analytics events: event types, page names, and the
 * page-type category each page name belongs to. Type and Name hold string constants. Each is
 * paired with an androidx StringDef annotation, so lint can flag annotated parameters that receive
 * an unlisted literal. PageType.getPageType turns a page name into its category by exact string
 * matching, falling back to "other". Every member is a compile-time constant or a stateless
 * lookup, so no call order or setup is required.
 */
package by.zalrezo.analytics.pulse

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

object PulseConstants {

    /**
     * The three event-type strings, plus an annotation restricting annotated String parameters to
     * exactly these values.
     */
    object Type {

        const val PAGE = "page"
        const val FORM = "form"
        const val SEND = "send"

        /**
         * StringDef only lets lint check arguments at build time; at run time any String can still
         * be passed where this annotation appears.
         */
        @StringDef(PAGE, FORM, SEND)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type
    }

    /**
     * Page-name strings, grouped by area through their hyphenated prefixes. They are compared byte
     * for byte in getPageType, so a changed value silently moves that page to "other".
     */
    object Name {
        /**
         * These prefixes are private, and the public names below spell their prefixes out in full
         * rather than being built from them.
         */
        private const val MY_ACCOUNT = "my-account-"
        private const val AD = "ad-"
        private const val PAYMENT = "payment-"
        private const val PREMIUM = "premium-services-"

        const val LOGIN = "my-account-login"
        const val LOGIN_CONFIRMATION = "my-account-login-confirmation"
        const val NO_EMAIL_CLIENT = "my-account-no-email-client"
        const val LOGIN_ERROR = "my-account-login-error"

        const val REGISTRATION = "my-account-registration"
        const val REGISTRATION_CONFIRMATION = "my-account-registration-confirmation"
        const val REGISTRATION_ERROR = "my-account-registration-error"

        const val RESET_PASSWORD = "my-account-reset-password"
        const val RESET_PASSWORD_CONFIRMATION = "my-account-reset-password-confirmation"

        const val PHONE_VERIFICATION_START = "my-account-phone-verification-start"
        const val PHONE_VERIFICATION_VALIDATION = "my-account-phone-verification-validation"
        const val PHONE_VERIFICATION_SUCCESS = "my-account-phone-verification-success"

        /**
         * These two settings names are in neither PageName nor getPageType, so getPageType returns
         * "other" for them.
         */
        const val CHANGE_PASSWORD_SETTINGS = "my-account-settings-password-change"
        const val CHANGE_PASSWORD_SETTINGS_CONFIRMATION = "my-account-settings-password-confirmation"

        /**
         * Unlike the settings pair above, these two are absent from PageName but matched in
         * getPageType, which returns "my_account" for them.
         */
        const val CHANGE_PASSWORD_FORM = "my-account-change-password-form"
        const val CHANGE_PASSWORD_CONFIRMATION = "my-account-change-password-confirmation"

        const val ACTIVE_ADS = "my-account-ads-active"
        const val DEACTIVATED_ADS = "my-account-ads-deactivated"
        const val INACTIVE_ADS = "my-account-ads-inactive"
        const val REFUSED_ADS = "my-account-ads-refused"

        const val SAVED_SEARCHES = "my-account-saved-searches"

        const val MY_ORDERS = "my-account-my-orders"

        const val MC_INBOX = "my-account-mc-inbox"
        const val MC_CONVERSATION = "my-account-mc-conversation"
        const val SENT_MESSAGE_SUPPORT = "my-account-sent-message-support"

        const val SAVED_ADS = "my-account-saved-ads"

        const val WALLET_REFILL = "my-account-wallet-refill"

        const val SETTINGS = "my-account-settings"

        const val HELP_MENU = "my-account-help-menu"

        const val SHOP_CLICK = "my-account-follow-user-saved-shop"

        const val FOLLOW_USER_AD_VIEW = "my-account-follow-user-from-add"
        const val FOLLOW_USER_SHOP = "my-account-follow-user-shop"

        const val UNFOLLOW_USER_AD_VIEW = "my-account-follow-user-from-add-unsubscribe"
        const val UNFOLLOW_USER_SHOP = "my-account-follow-user-shop-unsubscribe"

        const val FOLLOW_SAVED_USERS = "my-account-follow-user-saved"
        const val FOLLOW_SUBSCRIPTIONS = "my-account-follow-user-saved-subscribe"
        const val UNFOLLOW_SUBSCRIPTIONS = "my-account-follow-user-saved-unsubscribe"
        const val FOLLOW_SAVED_USER_PROFILE_ACTION = "my-account-follow-user-saved-shop-list"
        /**
         * The constant suffix counts from 0 while the string counts from 1. For example, position
         * 2 is FOLLOW_SAVED_USERS_AD_CLICK_2, whose value ends in "ad3".
         */
        const val FOLLOW_SAVED_USERS_AD_CLICK_0 = "my-account-follow-user-saved-ad1"
        const val FOLLOW_SAVED_USERS_AD_CLICK_1 = "my-account-follow-user-saved-ad2"
        const val FOLLOW_SAVED_USERS_AD_CLICK_2 = "my-account-follow-user-saved-ad3"
        const val FOLLOW_SAVED_USERS_AD_CLICK_3 = "my-account-follow-user-saved-ad4"
        const val FOLLOW_SAVED_USERS_AD_CLICK_4 = "my-account-follow-user-saved-ad5"

        /**
         * These lack the "my-account-" prefix, yet getPageType returns "my_account" for all four.
         * Of the four, only NOTIFICATION_CENTER is listed in PageName.
         */
        const val NOTIFICATION_CENTER = "notification-center"
        const val NOTIFICATION_CENTER_LOOK = "notification-center-look"
        const val NOTIFICATION_CENTER_READ = "notification-center-read"
        const val NOTIFICATION_CENTER_DELETE = "notification-center-delete"

        const val PROHIBITED = "prohibited-items"
        const val PRIVACY = "confidentiality-policy"
        const val USER_AGREEMENT = "user-agreement"
        const val RULES = "rules"

        /**
         * Only DELIVERY and B2B map to "landingpage". The three installment/halva names fall
         * through to "other".
         */
        const val HALVA = "landing-halva-p2p"
        const val DELIVERY = "landing-delivery"
        const val HALVA_BUYER = "landing-installment-buyer"
        const val HALVA_SELLER = "landing-installment-seller"
        const val B2B = "landing-b2b"

        const val INSERTION_START = "ad-insertion-start"
        const val INSERTION_PREVIEW = "ad-insertion-preview"
        const val INSERTION_SUBMIT = "ad-insertion-submit"

        const val VIEW = "ad-view"
        const val REPLY = "ad-reply"
        const val CALL_SELLER = "ad-call-seller"
        const val SHARE = "ad-share"
        const val REPORT = "ad-report"
        const val ALL_USER_ADS = "ad-all-user-ads"

        const val DEACTIVATION = "ad-deactivation"
        const val DELETION = "ad-deletion"
        const val MODIFICATION = "ad-modification"

        const val FILTER = "listing-filters"

        /**
         * ERIP and SMS map to "delivery_payments", while the three "-info" names below are not
         * matched and give "other".
         */
        const val ERIP = "payment-erip"
        const val SMS = "payment-sms"

        const val CARD_INFO = "payment-card-info"
        const val ERIP_INFO = "payment-erip-info"
        const val SMS_INFO = "payment-sms-info"

        /**
         * STICKY_BUMP is the one premium name getPageType does not list, so it yields "other"
         * rather than "premium_features".
         */
        const val RIBBONS = "premium-services-ribbons"
        const val HIGHLIGHT = "premium-services-highlight"
        const val BUMPS = "premium-services-bumps"
        const val STICKY_BUMP = "premium-services-sticky-bump"

        /**
         * Of this group, only HELP_CENTER gets its own category ("help"). The others, including
         * ERR_404 and NO_CONN, resolve to "other".
         */
        const val RATEUS = "app-rating"
        const val APP_UPDATE = "app-update-request"
        const val NO_CONN = "no-internet-connection"
        const val HELP_CENTER = "help-center"
        const val ERR_404 = "error-page-404"
        const val SMS_TELCO = "payment-sms-telco-choice"
        /**
         * Unlike its neighbours, this value is mixed case with an underscore. Matching is
         * case-sensitive, so callers must pass it exactly as written.
         */
        const val LIMITS_POPUP = "AboveLimit_PopUp"

        const val DELIVERY_INFO_BUYER = "about-delivery-buyer"
        const val DELIVERY_INFO_SELLER = "about-delivery-seller"
        const val DELIVERY_CANCEL_ORDER = "delivery-cancel-order-seller"
        const val ORDER_DETAILS = "delivery-order-details"
        const val ORDER_PLACEMENT = "delivery-attempt-form-viewed"

        /**
         * Same string as the private PageType.LISTING, so this page name and its category share
         * the value "listing".
         */
        const val LISTING = "listing"

        /**
         * Allowed values for parameters annotated with PageName. The list is not the full set of
         * Name constants: for example, CHANGE_PASSWORD_FORM and NOTIFICATION_CENTER_READ are
         * omitted.
         */
        @StringDef(
                MY_ORDERS,
                LOGIN,
                LOGIN_CONFIRMATION,
                NO_EMAIL_CLIENT,
                LOGIN_ERROR,
                REGISTRATION,
                REGISTRATION_CONFIRMATION,
                REGISTRATION_ERROR,
                RESET_PASSWORD,
                RESET_PASSWORD_CONFIRMATION,
                PHONE_VERIFICATION_START,
                PHONE_VERIFICATION_VALIDATION,
                PHONE_VERIFICATION_SUCCESS,
                ACTIVE_ADS,
                DEACTIVATED_ADS,
                INACTIVE_ADS,
                REFUSED_ADS,
                SAVED_SEARCHES,
                MC_INBOX,
                MC_CONVERSATION,
                SENT_MESSAGE_SUPPORT,
                SAVED_ADS,
                PROHIBITED,
                PRIVACY,
                USER_AGREEMENT,
                RULES,
                VIEW,
                REPLY,
                CALL_SELLER,
                SHARE,
                REPORT,
                ALL_USER_ADS,
                RATEUS,
                APP_UPDATE,
                NO_CONN,
                LISTING,
                HELP_CENTER,
                ERR_404,
                DEACTIVATION,
                DELETION,
                MODIFICATION,
                FILTER,
                ERIP,
                SMS,
                CARD_INFO,
                ERIP_INFO,
                SMS_INFO,
                RIBBONS,
                HIGHLIGHT,
                BUMPS,
                STICKY_BUMP,
                HALVA,
                DELIVERY,
                HALVA_BUYER,
                HALVA_SELLER,
                B2B,
                INSERTION_SUBMIT,
                INSERTION_PREVIEW,
                SMS_TELCO,
                LIMITS_POPUP,
                FOLLOW_USER_AD_VIEW,
                FOLLOW_USER_SHOP,
                UNFOLLOW_USER_AD_VIEW,
                UNFOLLOW_USER_SHOP,
                INSERTION_START,
                SETTINGS,
                HELP_MENU,
                WALLET_REFILL,
                NOTIFICATION_CENTER,
                DELIVERY_CANCEL_ORDER,
                DELIVERY_INFO_BUYER,
                DELIVERY_INFO_SELLER,
                ORDER_DETAILS,
                ORDER_PLACEMENT,
                FOLLOW_SAVED_USERS,
                FOLLOW_SUBSCRIPTIONS,
                UNFOLLOW_SUBSCRIPTIONS,
                FOLLOW_SAVED_USERS_AD_CLICK_0,
                FOLLOW_SAVED_USERS_AD_CLICK_1,
                FOLLOW_SAVED_USERS_AD_CLICK_2,
                FOLLOW_SAVED_USERS_AD_CLICK_3,
                FOLLOW_SAVED_USERS_AD_CLICK_4,
                FOLLOW_SAVED_USER_PROFILE_ACTION,
                SHOP_CLICK
        )
        /**
         * SOURCE retention keeps the annotation out of compiled classes, so it has no effect at
         * run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PageName
    }

    /**
     * The category strings are private, so getPageType is the only way to obtain them from outside
     * this object.
     */
    object PageType {
        private const val MY_ACCOUNT = "my_account"
        private const val OTHER = "other"
        private const val HELP = "help"
        private const val LISTING = "listing"
        private const val LANDING_PAGE = "landingpage"
        private const val LEGAL = "legal"
        private const val AD_DETAIL = "ad_detail"
        private const val PREMIUM_FEATURES = "premium_features"
        private const val AD_INSERTION = "ad_insertion"
        private const val AD_EDIT = "ad_edit"
        private const val AD_DELETION = "ad_deletion"
        private const val DELIVERY_PAYMENTS = "delivery_payments"

        fun getPageType(pageName: String): String {
            return when (pageName) {
                Name.LOGIN,
                Name.LOGIN_CONFIRMATION,
                Name.NO_EMAIL_CLIENT,
                Name.LOGIN_ERROR,
                Name.REGISTRATION,
                Name.REGISTRATION_CONFIRMATION,
                Name.REGISTRATION_ERROR,
                Name.RESET_PASSWORD,
                Name.RESET_PASSWORD_CONFIRMATION,
                Name.PHONE_VERIFICATION_START,
                Name.PHONE_VERIFICATION_VALIDATION,
                Name.PHONE_VERIFICATION_SUCCESS,
                Name.ACTIVE_ADS,
                Name.DEACTIVATED_ADS,
                Name.INACTIVE_ADS,
                Name.REFUSED_ADS,
                Name.SAVED_SEARCHES,
                Name.MY_ORDERS,
                Name.MC_INBOX,
                Name.MC_CONVERSATION,
                Name.SENT_MESSAGE_SUPPORT,
                Name.SAVED_ADS,
                Name.WALLET_REFILL,
                Name.SETTINGS,
                Name.HELP_MENU,
                Name.CHANGE_PASSWORD_FORM,
                Name.CHANGE_PASSWORD_CONFIRMATION,
                Name.SHOP_CLICK,
                Name.FOLLOW_USER_AD_VIEW,
                Name.FOLLOW_USER_SHOP,
                Name.UNFOLLOW_USER_AD_VIEW,
                Name.UNFOLLOW_USER_SHOP,
                Name.FOLLOW_SAVED_USERS,
                Name.FOLLOW_SUBSCRIPTIONS,
                Name.UNFOLLOW_SUBSCRIPTIONS,
                Name.FOLLOW_SAVED_USERS_AD_CLICK_0,
                Name.FOLLOW_SAVED_USERS_AD_CLICK_1,
                Name.FOLLOW_SAVED_USERS_AD_CLICK_2,
                Name.FOLLOW_SAVED_USERS_AD_CLICK_3,
                Name.FOLLOW_SAVED_USERS_AD_CLICK_4,
                Name.FOLLOW_SAVED_USER_PROFILE_ACTION,
                Name.NOTIFICATION_CENTER_LOOK,
                Name.NOTIFICATION_CENTER_READ,
                Name.NOTIFICATION_CENTER_DELETE,
                Name.NOTIFICATION_CENTER -> MY_ACCOUNT

                // PROHIBITED and RULES are not listed here, so only these two legal pages return
                // "legal".
                Name.USER_AGREEMENT,
                Name.PRIVACY -> LEGAL

                // Every ad-detail action, including call, share, report and reply, shares one
                // category with the ad view itself.
                Name.CALL_SELLER,
                Name.SHARE,
                Name.REPORT,
                Name.ALL_USER_ADS,
                Name.VIEW,
                Name.REPLY -> AD_DETAIL

                // Both the filter screen and the listing itself are categorised as "listing".
                Name.FILTER,
                Name.LISTING -> LISTING

                // Only the help center maps here. HELP_MENU is matched in the my-account branch
                // above and returns "my_account".
                Name.HELP_CENTER -> HELP

                // Delivery order screens are grouped with SMS and ERIP payments, so any of these
                // returns "delivery_payments".
                Name.SMS,
                Name.ERIP,
                Name.SMS_TELCO,
                Name.ORDER_PLACEMENT,
                Name.ORDER_DETAILS,
                Name.DELIVERY_INFO_BUYER,
                Name.DELIVERY_INFO_SELLER,
                Name.DELIVERY_CANCEL_ORDER -> DELIVERY_PAYMENTS

                // DELIVERY ("landing-delivery") returns "landingpage", whereas DELIVERY_INFO_BUYER
                // is caught by the branch above.
                Name.DELIVERY,
                Name.B2B -> LANDING_PAGE

                Name.BUMPS,
                Name.HIGHLIGHT,
                Name.RIBBONS -> PREMIUM_FEATURES

                // The start, preview and submit steps of ad insertion all share the "ad_insertion"
                // category.
                Name.INSERTION_SUBMIT,
                Name.INSERTION_START,
                Name.INSERTION_PREVIEW -> AD_INSERTION

                // Ad modification is the only page name that returns "ad_edit".
                Name.MODIFICATION -> AD_EDIT

                // Deactivation and deletion share the "ad_deletion" category, so they cannot be
                // told apart by page type alone.
                Name.DEACTIVATION,
                Name.DELETION -> AD_DELETION

                else -> OTHER
            }
        }
    }
}
