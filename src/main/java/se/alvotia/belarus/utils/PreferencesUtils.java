/*
 * Reads and writes app settings in one SharedPreferences file, "prefs_name". A few keys are served
 * from the account or auth stores instead. Getters fall back to defaults when a key is absent: an
 * empty string, 0, false, or 1 for the column count. Typed save helpers all go through
 * saveObjectToSharedPreferences, which writes synchronously with commit.
 */
package se.alvotia.belarus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import by.zalrezo.account.storage.AccountPreferencesAndroid;
import by.zalrezo.re.auth.storage.AuthPreferences;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.enums.Lang;

/**
 * Get or save values from SharedPreferences Use this methods - DON'T use
 * shared.getBoolean("", )
 */

public class PreferencesUtils {
    /**
     * Absent means true, so the warning is shown until setPhoneWarningShown stores false.
     */
    private static final String KEY_SHOW_NUMBER_WARNING = "show_number_warning";

    /**
     * Fetched from the application on every call. From Honeycomb on it also passes
     * MODE_MULTI_PROCESS to open the same file.
     */
    private static SharedPreferences getSharedPreferences() {
        boolean hasHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
        if (hasHoneycomb) {
            return MApplication.getInstance().getSharedPreferences("prefs_name", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } else {
            return MApplication.getInstance().getSharedPreferences("prefs_name", Context.MODE_PRIVATE);
        }
    }

    /*
    *      *****************     GET      *****************
    */

    public static String getStringFromSharedPreferences(String pref) {
        // The name, email and profile_image keys come from the account store; any other key is
        // read from the preferences file with "" as the default.
        String value = null;
        switch (pref) {
            case "name":
                value = AccountPreferencesAndroid.INSTANCE.getAccount().getName();
                break;
            case "email":
                value = AccountPreferencesAndroid.INSTANCE.getAccount().getEmail();
                break;
            case "profile_image":
                value = AccountPreferencesAndroid.INSTANCE.getAccount().getAvatarUrl();
                break;
            default:
                value = getSharedPreferences().getString(pref, "");
                break;
        }
        // Null from either source is turned into "", so callers never get null.
        return value == null ? "" : value;
    }

    public static Long getLongFromSharedPreferences(String pref) {
        // Absent key gives 0L, and the boxed result is never null.
        return getSharedPreferences().getLong(pref, 0L);
    }

    public static Integer getIntegerFromSharedPreferences(String pref) {
        // Only the column count defaults to 1; every other integer key defaults to 0.
        int defValue = 0;
        if ("key_count_of_columns".equals(pref)) {
            defValue = 1;
        }
        return getSharedPreferences().getInt(pref, defValue);
    }

    public static Boolean getBooleanFromSharedPreferences(String pref) {
        return getSharedPreferences().getBoolean(pref, false);
    }

    public static Boolean getBooleanFromSharedPreferences(String pref, boolean defValue) {
        Boolean value = null;
        // company_ad is read from the account store and ignores defValue.
        switch (pref) {
            case "company_ad":
                value = AccountPreferencesAndroid.INSTANCE.getAccount().isCompany();
                break;
            default:
                value = getSharedPreferences().getBoolean(pref, defValue);
                break;
        }
        return value;
    }

    /*
*      *****************     SAVE      *****************
*/

    public static void saveObjectToSharedPreferences(String pref, Object value) {
        // Values of other types, including null, write nothing, yet commit still runs; commit
        // blocks until the write is done.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (value instanceof String) {
            editor.putString(pref, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(pref, (long) value);
        } else if (value instanceof Integer) {
            editor.putInt(pref, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(pref, (boolean) value);
        }
        editor.commit();
    }

    public static String getSessionID() {
        return AuthPreferences.INSTANCE.getSessionId();
    }

    public static String getJWT() {
        return AuthPreferences.INSTANCE.getJwtToken();
    }

    public static Long getAccountID() {
        return AccountPreferencesAndroid.INSTANCE.getAccount().getId();
    }

    public static Long getMyAdsCount() {
        return getLongFromSharedPreferences("key_my_ads_count");
    }

    public static Long getFavoritesCount() {
        return getLongFromSharedPreferences("key_favorites_count");
    }

    public static Long getSearchesCount() {
        return getLongFromSharedPreferences("key_searches_count");
    }

    public static Long getMessagesCount() {
        return getLongFromSharedPreferences("key_messages_count");
    }

    public static Long getNewsCount() {
        return getLongFromSharedPreferences("key_news_count");
    }

    public static Long getWalletBalans() {
        return getLongFromSharedPreferences("key_wallet_balans");
    }

    public static Lang getLang() {
        String lang = getStringFromSharedPreferences("lang");
        // The string getter never returns null, so only the empty case falls back to Lang.ru; a
        // stored name that matches no Lang constant makes valueOf throw.
        if (lang != null && !lang.equals("")) {
            return Lang.valueOf(lang);
        }
        return Lang.ru;
    }

    public static void saveSessionID(String sesionID) {
        saveObjectToSharedPreferences("account_token", sesionID);
    }

    public static void saveJWT(String JWT) {
        saveObjectToSharedPreferences("jwt", JWT);
    }

    public static void saveAccountID(Long accountID) {
        saveObjectToSharedPreferences("account_id", accountID);
    }

    public static void saveMyAdsCount(Long myAdsCount) {
        saveObjectToSharedPreferences("key_my_ads_count", myAdsCount);
    }

    public static void saveFavoritesCount(Long favoritesCount) {
        saveObjectToSharedPreferences("key_favorites_count", favoritesCount);
    }

    public static void saveSearchesCount(Long searchesCount) {
        saveObjectToSharedPreferences("key_searches_count", searchesCount);
    }

    public static void saveMessagesCount(Long messagesCount) {
        saveObjectToSharedPreferences("key_messages_count", messagesCount);
    }

    public static void saveNewsCount(Long newsCount) {
        saveObjectToSharedPreferences("key_news_count", newsCount);
    }

    public static void saveWalletBalans(Long walletBalans) {
        saveObjectToSharedPreferences("key_wallet_balans", walletBalans);
    }

    public static void saveLang(Lang lang) {
        // Storing the enum name lets getLang read it back with valueOf.
        saveObjectToSharedPreferences("lang", lang.name());
    }


    public static boolean isSignIn() {
        // Signed in means the auth store holds a non-null, non-empty session id; it is fetched
        // twice per check.
        return !(getSessionID() == null || getSessionID().equals(""));
    }

    public static boolean shouldShowPhoneWarning() {
        return getBooleanFromSharedPreferences(KEY_SHOW_NUMBER_WARNING, true);
    }

    public static void setPhoneWarningShown() {
        saveObjectToSharedPreferences(KEY_SHOW_NUMBER_WARNING, false);
    }
}
