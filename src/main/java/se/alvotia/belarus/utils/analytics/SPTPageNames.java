/*
 * Holds the page-name strings used as analytics identifiers for the app's screens and flows,
 * together with a marker annotation for them. Every value is a lowercase, hyphen-separated string.
 * No two constants share a value, so each string maps back to exactly one constant. All of them
 * are compile-time constants, so Java copies their values into calling classes, and a changed
 * value reaches those callers only after they are recompiled too.
 */
package se.alvotia.belarus.utils.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SPTPageNames {

    /**
     * The annotation has no members and uses source retention, so the compiler drops it. It can
     * mark a String parameter or field for source tooling and linters, but it cannot be seen
     * through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageName {
    }

    /**
     * Names that start with "ad-" relate to a single ad, for example "ad-view" or
     * "ad-insertion-start", which share that prefix with the private AD constant below.
     */
    public static final String LISTING = "listing";
    public static final String INSERTION_START = "ad-insertion-start";
    public static final String INSERTION_SUBMIT = "ad-insertion-submit";
    public static final String INSERTION_PREVIEW = "ad-insertion-preview";
    /**
     * These names have no section prefix and stand on their own as full strings.
     */
    public static final String NO_CONN = "no-internet-connection";
    public static final String APP_UPDATE = "app-update-request";
    public static final String VIEW = "ad-view";
    /**
     * Account screens all begin with "my-account-", the same text as the private MY_ACCOUNT
     * prefix. The two message screens add a further "mc-" part.
     */
    public static final String MC_INBOX = "my-account-mc-inbox";
    public static final String MC_CONVERSATION = "my-account-mc-conversation";
    public static final String REFUSED_ADS = "my-account-ads-refused";
    public static final String REGISTRATION = "my-account-registration";
    public static final String REGISTRATION_CONFIRMATION = "my-account-registration-confirmation";
    public static final String RESET_PASSWORD = "my-account-reset-password";
    /**
     * Landing pages begin with "landing-". The three halva names differ only in their final part:
     * "p2p", "buyer" or "seller".
     */
    public static final String HALVA = "landing-halva-p2p";
    public static final String HALVA_BUYER = "landing-halva-buyer";
    public static final String HALVA_SELLER = "landing-halva-seller";
    public static final String USER_AGREEMENT = "user-agreement";
    public static final String PRIVACY = "confidentiality-policy";
    public static final String HELP_CENTER = "help-center";
    public static final String PROHIBITED = "prohibited-items";
    /**
     * Payment screens begin with "payment-", the same text as the private PAYMENT prefix. The
     * "erip" and "sms" screens each have an extra "-info" variant.
     */
    public static final String CARD_INFO = "payment-card-info";
    public static final String SMS_TELCO = "payment-sms-telco-choice";
    public static final String SMS_INFO = "payment-sms-info";
    public static final String ERIP = "payment-erip";
    public static final String ERIP_INFO = "payment-erip-info";
    /**
     * The error page name carries the status code 404 inside its string.
     */
    public static final String ERR_404 = "error-page-404";
    public static final String INACTIVE_ADS = "my-account-ads-inactive";
    public static final String ACTIVE_ADS = "my-account-ads-active";
    public static final String DEACTIVATED_ADS = "my-account-ads-deactivated";
    public static final String SAVED_ADS = "my-account-saved-ads";
    public static final String SAVED_SEARCHES = "my-account-saved-searches";
    public static final String WALLET_REFILL = "my-account-wallet-refill";
    public static final String SETTINGS = "my-account-settings";
    public static final String PHONE_VERIFICATION_START = "my-account-phone-verification-start";
    public static final String PHONE_VERIFICATION_VALIDATION = "my-account-phone-verification-validation";
    public static final String PHONE_VERIFICATION_SUCCESS = "my-account-phone-verification-success";
    public static final String CHANGE_PASSWORD_FORM = "my-account-change-password-form";
    public static final String CHANGE_PASSWORD_CONFIRMATION = "my-account-change-password-confirmation";
    /**
     * Premium service pages begin with "premium-services-", the same text as the private PREMIUM
     * prefix.
     */
    public static final String BUMPS = "premium-services-bumps";
    public static final String RIBBONS = "premium-services-ribbons";
    public static final String STICKY_BUMP = "premium-services-sticky-bump";
    public static final String HIGHLIGHT = "premium-services-highlight";
    public static final String LOGIN = "my-account-login";
    public static final String ALL_USER_ADS = "ad-all-user-ads";
    public static final String RULES = "rules";
    public static final String DELIVERY = "landing-delivery";
    public static final String SMS = "payment-sms";
    public static final String DELETION = "ad-deletion";
    public static final String MODIFICATION = "ad-modification";
    public static final String CALL_SELLER = "ad-call-seller";
    public static final String DEACTIVATION = "ad-deactivation";
    public static final String REPLY = "ad-reply";
    public static final String SHARE = "ad-share";
    public static final String REPORT = "ad-report";

    /**
     * The section prefixes are private, so outside code sees only the full names above. Changing
     * one of these prefixes does not change any full name, because each full name is written out
     * as its own literal.
     */
    private static final String PREMIUM = "premium-services-";
    private static final String MY_ACCOUNT = "my-account-";
    private static final String AD = "ad-";
    private static final String PAYMENT = "payment-";

}
