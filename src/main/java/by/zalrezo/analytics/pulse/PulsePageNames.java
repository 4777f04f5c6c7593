/*
 * Holds the page-name strings as public constants, most built by joining a private section prefix
 * to a suffix. For example, AD plus "view" gives "ad-view", and PAYMENT plus "sms-telco-choice"
 * gives "payment-sms-telco-choice". Every value is a compile-time constant, so other classes get
 * the text copied in when they are compiled and must be recompiled to see a change.
 */
package by.zalrezo.analytics.pulse;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

public class PulsePageNames {
    /**
     * The four prefixes are private and each ends with a hyphen, so the suffixes joined to them
     * carry no leading hyphen of their own.
     */
    private static final String AD = "ad-";
    private static final String PREMIUM = "premium-services-";
    private static final String MY_ACCOUNT = "my-account-";
    private static final String PAYMENT = "payment-";

    /** Ads **/
    public static final String VIEW = AD + "view";
    public static final String CALL_SELLER = AD + "call-seller";
    /**
     * Sits among the ad names but has no AD prefix, so its value is just "listing-filters".
     */
    public static final String FILTER = "listing-filters";
    public static final String REPLY = AD + "reply";
    public static final String SHARE = AD + "share";
    public static final String REPORT = AD + "report";
    public static final String DELETION = AD + "deletion";
    public static final String DEACTIVATION = AD + "deactivation";
    public static final String MODIFICATION = AD + "modification";
    public static final String ALL_USER_ADS = AD + "all-user-ads";
    public static final String INSERTION_START = AD + "insertion-start";
    public static final String INSERTION_PREVIEW = AD + "insertion-preview";
    public static final String INSERTION_SUBMIT = AD + "insertion-submit";

    /** Premium services **/
    public static final String HIGHLIGHT = PREMIUM + "highlight";
    /**
     * Each premium name is "premium-services-" plus its suffix, so RIBBONS is
     * "premium-services-ribbons".
     */
    public static final String RIBBONS = PREMIUM + "ribbons";
    public static final String BUMPS = PREMIUM + "bumps";
    public static final String STICKY_BUMP = PREMIUM + "sticky-bump";

    /** Payments **/
    public static final String ERIP_INFO = PAYMENT + "erip-info";
    public static final String SMS_INFO = PAYMENT + "sms-info";
    public static final String CARD_INFO = PAYMENT + "card-info";
    public static final String ERIP = PAYMENT + "erip";
    public static final String SMS = PAYMENT + "sms";
    /**
     * Resolves to "payment-sms-telco-choice", so the value is longer than the constant name
     * suggests.
     */
    public static final String SMS_TELCO = PAYMENT + "sms-telco-choice";

    /** My Account **/
    public static final String LOGIN = MY_ACCOUNT + "login";
    public static final String REGISTRATION = MY_ACCOUNT + "registration";
    public static final String SETTINGS = MY_ACCOUNT + "settings";
    public static final String REGISTRATION_CONFIRMATION = MY_ACCOUNT + "registration-confirmation";
    public static final String MC_INBOX = MY_ACCOUNT + "mc-inbox";
    public static final String MC_CONVERSATION = MY_ACCOUNT + "mc-conversation";
    /**
     * The ad-list names put "ads-" before the state, giving "my-account-ads-active" rather than
     * "my-account-active-ads".
     */
    public static final String ACTIVE_ADS = MY_ACCOUNT + "ads-active";
    public static final String INACTIVE_ADS = MY_ACCOUNT + "ads-inactive";
    public static final String DEACTIVATED_ADS = MY_ACCOUNT + "ads-deactivated";
    public static final String REFUSED_ADS = MY_ACCOUNT + "ads-refused";
    public static final String SAVED_SEARCHES = MY_ACCOUNT + "saved-searches";
    public static final String SAVED_ADS = MY_ACCOUNT + "saved-ads";
    public static final String WALLET_REFILL = MY_ACCOUNT + "wallet-refill";
    public static final String PHONE_VERIFICATION_START = MY_ACCOUNT + "phone-verification-start";
    public static final String PHONE_VERIFICATION_VALIDATION = MY_ACCOUNT + "phone-verification-validation";
    public static final String PHONE_VERIFICATION_SUCCESS = MY_ACCOUNT + "phone-verification-success";

    public static final String CHANGE_PASSWORD_FORM = MY_ACCOUNT + "change-password-form";
    public static final String CHANGE_PASSWORD_CONFIRMATION = MY_ACCOUNT + "change-password-confirmation";

    /**
     * Written as a full literal instead of with MY_ACCOUNT, though it equals MY_ACCOUNT +
     * "reset-password", so a change to that prefix would not reach it.
     */
    public static final String RESET_PASSWORD = "my-account-reset-password";

    /** Other **/
    public static final String HELP_CENTER = "help-center";
    /**
     * From here on the values are full literals with no shared prefix.
     */
    public static final String NO_CONN = "no-internet-connection";
    public static final String ERR_404 = "error-page-404";
    public static final String APP_UPDATE = "app-update-request";
    public static final String RULES = "rules";
    public static final String PROHIBITED = "prohibited-items";
    public static final String USER_AGREEMENT = "user-agreement";
    public static final String PRIVACY = "confidentiality-policy";
    public static final String HALVA = "landing-halva-p2p";
    public static final String HALVA_BUYER = "landing-installment-buyer";
    public static final String HALVA_SELLER = "landing-installment-seller";
    public static final String DELIVERY = "landing-delivery";
    public static final String LISTING = "listing";

    /**
     * These four do not use the lowercase hyphen form: LIMITS has an underscore, LIMITS_POPUP
     * mixes case, MY_PACKAGES holds a space and "->", and PACKAGE_PAYMENT is a single word.
     */
    public static final String LIMITS = "limit_packages";
    public static final String LIMITS_POPUP = "AboveLimit_PopUp";
    public static final String MY_PACKAGES = "account ->limit_packages";
    public static final String PACKAGE_PAYMENT = "payments";

    /**
     * Declares no elements, so it can mark a declaration but carries no data of its own.
     */
    @Retention(AnnotationRetention.SOURCE)
    public @interface PageName {}
}
