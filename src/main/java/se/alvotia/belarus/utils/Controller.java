/*
 * Static helpers used across the app's screens. The class has no fields, so shared state lives in
 * MApplication resources, PreferencesUtils and the maps that callers pass in. Price strings are
 * stripped to digits and dots, then either grouped with spaces or split into two parts at fixed
 * digit positions. The form builders turn server-supplied SectionParameterType lists and a
 * key-to-value map into ordered SectionParameter lists, and they write defaults back into that
 * map, so initAdExtraParametersData or initSearchParametersData is meant to produce the map they
 * read. Category ids are mapped to analytics codes by numeric range, and ad status changes go
 * through JobQueue and SyncService.
 */
package se.alvotia.belarus.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import by.zalrezo.account.storage.AccountPreferencesAndroid;
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.re.auth.storage.AuthPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.fragments.MBaseFragment;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.enums.ATStatisticsCTSPage;
import se.alvotia.belarus.models.enums.AdPrefix;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.AppLink;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.enums.ListViewType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.job.ModificationAdStatusJob;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

import timber.log.Timber;

public class Controller {

    /**
     * Shorthand for the four-argument form with no remuneration or category, so an empty price
     * yields an empty string rather than a fallback label.
     */
    public static String getPrice(String price, CurrencyType currencyType) {
        return getPrice(price, currencyType, null, null);
    }

    /**
     * Formats a non-empty price with space grouping and the currency's label, so "12500" with a
     * currency becomes "12 500 <label>". With no price, it picks a label only when both ids are
     * given: the contract-price or free remuneration type, or a job category. A job category is
     * group 6000 other than 6020, 6040, 6050 and 6090, so 6030 qualifies. Anything else returns an
     * empty string.
     */
    public static String getPrice(String price, CurrencyType currencyType, Long remunerationID, Long categoryID) {
        StringBuilder b = new StringBuilder();

        if (price != null && price.length() > 0) {
            b.append(splitPrice(price, true));

            // A null currency leaves just the number, with no trailing space.
            if (currencyType != null)
                b.append(" ").append(MApplication.getInstance().getResources().getString(currencyType.getCurrencyResID()));

        } else if (remunerationID != null && categoryID != null) {
            // The remuneration type is checked before the category, so a job ad with free
            // remuneration still shows the free label.
            if (remunerationID == Constants.REMUNERATION_TYPE_PRICE)
                return MApplication.getInstance().getString(R.string.title_contract_price);

            else if (remunerationID == Constants.REMUNERATION_TYPE_FREE)
                return MApplication.getInstance().getString(R.string.title_free);

            else if (getCategoryGroupID(categoryID).equals(6000L) && !categoryID.equals(6040L) && !categoryID.equals(6090L) && !categoryID.equals(6020L) && !categoryID.equals(6050L))
                return MApplication.getInstance().getString(R.string.title_volunteering);
        }

        return b.toString();
    }

    /**
     * Drops every character except digits and dots, parses the rest as a double, and formats it
     * with US grouping, whose commas are then turned into spaces: "1234567.5" gives "1 234 567.5".
     * Input that is empty after stripping, or that has more than one dot, fails to parse and
     * yields an empty string.
     */
    public static String splitPrice(String price, boolean calculateKop) {
        if (price != null && price.length() > 0) {
            String p = "0";
            Double priceDouble = null;
            try {
                priceDouble = Double.parseDouble(price.replaceAll("[^0-9\\.]", ""));
            } catch (java.lang.NumberFormatException e) {
                return "";
            }

            if (priceDouble != null) {
                // The default US number instance groups with commas and keeps up to three fraction
                // digits, so 2.5 stays "2.5" and 1234 becomes "1,234" before the replacement
                // below.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
                if (calculateKop) {
                    symbols.setGroupingSeparator(' ');
                }
                p = formatter.format(priceDouble);
            }

            // This replacement is what produces the space separators in the returned text.
            p = p.replaceAll("\\,", " ");

            return "" + p;
        }

        return "";
    }

    /**
     * Same as the three-argument form, without the remuneration and category fallbacks.
     */
    public static String getNewPrice(String price) {
        return getNewPrice(price, null, null);
    }

    /**
     * Splits the stripped digit string at fixed positions with getRubPrice and getKopPrice, then
     * labels each part with its currency string. For "123456" the parts are "12" and "34", giving
     * "12 <byr> 34 <kop>". For "123" only " 1 <kop>" is produced, with a leading space. An empty
     * or null price falls back to the same remuneration and category labels as getPrice.
     */
    public static String getNewPrice(String price, Long remunerationID, Long categoryID) {
        StringBuilder b = new StringBuilder();

        if (price != null && price.length() > 0) {
            String parsePrice = price.replaceAll("[^0-9\\.]", "");

            String rub = getRubPrice(parsePrice);
            String kop = getKopPrice(parsePrice);

            // getRubPrice returns an empty string for a four-character price, so this check skips
            // the first part rather than printing an empty number.
            if (rub != null && rub.length() > 0) {
                b.append(splitPrice(rub, true));
                b.append(" ");
                b.append(MApplication.getInstance().getResources().getString(R.string.currency_type_byr));
            }

            if (kop != null) {
                b.append(" ");
                b.append(kop);
                b.append(" ");
                b.append(MApplication.getInstance().getResources().getString(R.string.currency_type_kop));
            }
        } else if (remunerationID != null && categoryID != null) {
            if (remunerationID == Constants.REMUNERATION_TYPE_PRICE)
                return MApplication.getInstance().getString(R.string.title_contract_price);

            else if (remunerationID == Constants.REMUNERATION_TYPE_FREE)
                return MApplication.getInstance().getString(R.string.title_free);

            else if (getCategoryGroupID(categoryID).equals(6000L) && !categoryID.equals(6040L) && !categoryID.equals(6090L)
                    && !categoryID.equals(6020L) && !categoryID.equals(6050L))
                return MApplication.getInstance().getString(R.string.title_volunteering);
        }

        return b.toString();
    }

    /**
     * Rebuilds a decimal from the same split as getNewPrice: "123456" gives "12." plus "34", which
     * parses as 12.34. A price of one or two characters leaves nothing to parse and returns 0. A
     * null or empty price returns -1, so callers can tell a missing price from a zero one.
     */
    public static double getPriceForAd(String price) {
        StringBuilder b = new StringBuilder();

        if (price != null && price.length() > 0) {
            String parsePrice = price.replaceAll("[^0-9\\.]", "");

            String rub = getRubPrice(parsePrice);
            String kop = getKopPrice(parsePrice);

            if (rub != null && rub.length() > 0) {
                b.append(rub);
                b.append(".");
            }
            if (kop != null) {
                b.append(kop);
            }
            String priceString = b.toString().trim();
            return TextUtils.isEmpty(priceString) ? 0 : Double.parseDouble(priceString);
        } else {
            return -1;
        }
    }

    /**
     * Returns the two characters just before the last two, so "123456" gives "34". A
     * three-character string gives its first character, and shorter or null strings give null. The
     * last two characters are never part of either split.
     */
    public static String getKopPrice(String priceBYN) {
        if (priceBYN != null) {
            if (priceBYN.length() >= 4)
                return priceBYN.substring(priceBYN.length() - 4, priceBYN.length() - 2);
            else if (priceBYN.length() == 3)
                return priceBYN.substring(0, 1);
        }

        return null;
    }

    /**
     * Returns everything except the last four characters: "123456" gives "12", "1234" gives an
     * empty string, and shorter or null input gives null.
     */
    public static String getRubPrice(String priceBYN) {
        if (priceBYN != null && priceBYN.length() >= 4)
            return priceBYN.substring(0, priceBYN.length() - 4);

        return null;
    }

    /**
     * Reads the column as text and parses it with the app's date format resource; a missing column
     * or null cursor gives null.
     */
    public static Date getItemDateValue(Cursor c, String field) {
        Date item = null;

        String val = getItemStringValue(c, field);
        if (val != null) item = DateUtil.getDateFromString(val, R.string.date_format);

        return item;
    }

    /**
     * getColumnIndex returns -1 for an unknown column, which is mapped to null instead of being
     * passed to the cursor; the cursor must already be positioned on a row.
     */
    public static String getItemStringValue(Cursor c, String field) {
        String item = null;

        if (c != null && c.getColumnIndex(field) != -1) {
            item = c.getString(c.getColumnIndex(field));
        }

        return item;
    }

    /**
     * Returns null only when the cursor is null or the column is absent.
     */
    public static Long getItemLongValue(Cursor c, String field) {
        Long item = null;

        if (c != null && c.getColumnIndex(field) != -1) {
            item = c.getLong(c.getColumnIndex(field));
        }

        return item;
    }


    /**
     * Defaults to 0 rather than null, so a missing column cannot be told apart from a stored 0.
     */
    public static Integer getItemIntValue(Cursor c, String field) {
        Integer item = 0;

        if (c != null && c.getColumnIndex(field) != -1) {
            item = c.getInt(c.getColumnIndex(field));
        }

        return item;
    }

    /**
     * Because getItemIntValue never returns null, this gives false for a missing column and null
     * only for a null cursor. Only the stored value 1 maps to true, so 2 also reads as false.
     */
    public static Boolean getItemBooleanValue(Cursor c, String field) {
        Boolean item = null;

        if (c != null) {
            Integer val = getItemIntValue(c, field);
            if (val != null) item = val == 1;
        }

        return item;
    }


    /**
     * Joins the non-empty parts with the region first: region "R" and area "A" give "R, A", and
     * either part alone is returned without a separator.
     */
    public static String getRegionAndArea(String area, String region) {
        StringBuilder sb = new StringBuilder();

        if (region != null && region.length() > 0) {
            sb.append(region);
        }
        if (area != null && area.length() > 0) {
            if (sb.length() > 0) sb.append(", ");

            sb.append(area);
        }

        return sb.toString();
    }

    /**
     * Returns the category name followed by the account's region-and-area string, joined by ", ";
     * the ad itself must not be null.
     */
    public static String getCategoryAndRegionAndArea(AdE ad) {
        StringBuilder sb = new StringBuilder();

        if (ad.getCategoryName() != null && ad.getCategoryName().length() > 0) {
            sb.append(ad.getCategoryName());
        }

        if (ad.getExtraAccount() != null) {
            String fullRegion = ad.getExtraAccount().getRegionAndArea();
            if (fullRegion != null && fullRegion.length() > 0) {
                if (sb.length() > 0) sb.append(", ");

                sb.append(fullRegion);
            }
        }
        return sb.toString();
    }

    /**
     * Only the context is used, for clearing cookies. onDone is skipped entirely when no one is
     * signed in, so callers cannot rely on it to continue a flow.
     */
    public static void logout(final Context context, SCallback onDone) {
        // Does nothing when the user is not signed in. The program's login handler ends the session
        // (as OnAuthFailedListenerImpl does), then the older app's local data is cleared and onDone
        // is called with true.
        if (PreferencesUtils.isSignIn()) {
            // Gets the authorization API from the component holder bound to the application
            // instance and ends the session there before any local data is wiped.
            app.di2.AppComponent.ComponentHolder.get(MApplication.getInstance()).getAuthorizationApi().clearSession();
            Timber.d("Success");
            FirebaseAnalyticsAndroid.INSTANCE.logout();
            // Local session data, counters, ids and cookies.
            UserAccountEDao.logout();

            AccountPreferencesAndroid.INSTANCE.clear();
            AuthPreferences.INSTANCE.clear();
            // Saved login fields are overwritten with empty values, and the company flag with
            // false, rather than removed.
            PreferencesUtils.saveObjectToSharedPreferences("email", "");
            PreferencesUtils.saveObjectToSharedPreferences("passwd", "");
            PreferencesUtils.saveObjectToSharedPreferences("company_ad", false);
            PreferencesUtils.saveObjectToSharedPreferences("profile_image", "");

            // Badge counters are reset to zero so no counts from the previous account remain after
            // sign-out.
            PreferencesUtils.saveFavoritesCount(0L);
            PreferencesUtils.saveMyAdsCount(0L);
            PreferencesUtils.saveSearchesCount(0L);
            PreferencesUtils.saveMessagesCount(0L);

            // Account id 0 and empty session and token strings are the signed-out values written
            // here.
            PreferencesUtils.saveAccountID(0L);
            PreferencesUtils.saveSessionID("");
            PreferencesUtils.saveJWT("");

            // Both analytics user ids are reset to the same 0 used for the account id above.
            SPTAnalyticsUtils.INSTANCE.setUserId(0L);
            PulseAnalyticsAndroid.INSTANCE.setUserId(0L);
            clearCookies(context);

            if (onDone != null) {
                onDone.run(true);
            }
        }
    }

    /**
     * Produces "Label: value" pairs joined by ", ", so two parameters give "Size: M, Color: red";
     * a null or empty list gives an empty string.
     */
    public static String getAdParams(List<AdExtraParameterE> extraAdParameterEList) {
        StringBuilder b = new StringBuilder();

        if (extraAdParameterEList != null) {
            for (AdExtraParameterE ps : extraAdParameterEList) {
                if (b.length() > 0) b.append(", ");

                b.append(ps.getLabel()).append(": ").append(ps.getValue());
            }
        }

        return b.toString();
    }

    /**
     * Trims the field's value before checking it, and the value must be a non-null String. An
     * empty value sets the empty-email message and a value rejected by EmailValidatorFilter sets
     * the invalid-email message. Only a passing value clears the error and returns true.
     */
    public static boolean validateEmail(SectionEditTextViewEx view) {
        String value = ((String) view.getSectionValue().getValue()).trim();

        if (value.length() > 0) {
            if (EmailValidatorFilter.filter(value)) {
                view.clearErrorTitle();
                return true;
            } else
                view.setErrorText(MApplication.getInstance().getString(R.string.invalid_email));

        } else view.setErrorText(MApplication.getInstance().getString(R.string.invalid_empty_email));

        return false;
    }

    /**
     * Accepts any untrimmed value of five or more characters: "abcd" fails, "abcde" passes, and
     * five spaces also pass.
     */
    public static boolean validatePassword(SectionEditTextViewEx view) {
        String pass = (String) view.getSectionValue().getValue();
        if (pass.length() < 5) {
            view.setErrorText(MApplication.getInstance().getString(R.string.invalid_passwd));
            return false;
        }

        view.clearErrorTitle();
        return true;
    }

    /**
     * Multiplies by the display density, so 16 dp becomes 32 px at density 2.0.
     */
    public static float convertDpToPixels(float dp) {
        Resources resources = MApplication.getInstance().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * metrics.density;
    }

    /**
     * Builds the insert or edit form in this order: the ad type selector, the selected type's own
     * fields, the description, an optional price and an optional halva widget. The selector lists
     * every supplied type. When the map has no "type" entry, sale is chosen and written into the
     * map, so the caller's map is changed.
     */
    public static List<SectionParameter> getAdExtraParameters(Collection<SectionParameterType> parametersTypes, HashMap<String, Object> adExtraParametersData, boolean isMyAd) {
        List<SectionParameter> sectionParameters = new ArrayList<>();

        SectionParameter spType = new SectionParameter();
        spType.setParameterID("type");
        spType.setSectionType(SectionType.AD_TYPE_VIEW_EX);
        spType.setName(MApplication.getInstance().getString(R.string.i_want_title));
        spType.setSectionDataList(new ArrayList<SectionData>());
        spType.setNeedReload(true);

        SectionData sdAll;

        if (parametersTypes != null && parametersTypes.size() > 0) {

            for (SectionParameterType spt : parametersTypes) {
                sdAll = new SectionData(spt.getNameIA(), spt.getAdType().toString());
                spType.getSectionDataList().add(sdAll);
            }
        }

        // spType was just created, so its default is still null and this choice depends only on
        // whether the map already holds a "type".
        if (spType.getDefaultValue() == null && !adExtraParametersData.containsKey("type")) {
            sdAll = new SectionData(AdType.s.toString());
            spType.setDefaultValue(sdAll);
            adExtraParametersData.put("type", sdAll);
        } else if (adExtraParametersData.containsKey("type")) {
            spType.setDefaultValue(adExtraParametersData.get("type"));
        }
        sectionParameters.add(spType);

        boolean isShowPrice = true;
        // Finds the first supplied type whose ad type string equals the selected value and takes
        // its extra fields and price flag. With no match, only the common fields follow and the
        // price stays shown.
        if (parametersTypes != null && parametersTypes.size() > 0 && ((SectionData) adExtraParametersData.get("type")) != null && ((SectionData) adExtraParametersData.get("type")).getValue() != null) {
            for (SectionParameterType spt : parametersTypes) {
                SectionData sd = ((SectionData) adExtraParametersData.get("type"));
                if (sd.getValue().equals(spt.getAdType().toString())) {

                    // A null flag keeps the price field and a true flag hides it.
                    if (spt.getNoPriceParam() != null)
                        isShowPrice = !spt.getNoPriceParam();

                    if (spt.getNewad() != null)
                        sectionParameters.addAll(spt.getNewad());

                    break;
                }
            }
        }

        // The description field is always present and limited to 20 to 4000 characters.
        SectionParameter spBody = new SectionParameter();
        spBody.setParameterID("body");
        spBody.setSectionType(SectionType.EDIT_TEXT_VIEW_EX_TEXT);
        spBody.setMinLength(20);
        spBody.setMaxLength(4000);
        spBody.setName(MApplication.getInstance().getString(R.string.title_description));
        sectionParameters.add(spBody);

        if (isShowPrice) {
            SectionParameter spPrice = new SectionParameter();
            spPrice.setParameterID("price");
            spPrice.setSectionType(SectionType.PRICE_VIEW_EX);
            // The title holds two labels joined by ";", chosen from the selected category by
            // getPriceTitles.
            spPrice.setName(getPriceTitles(adExtraParametersData));
            sectionParameters.add(spPrice);
        }

        // Compares the selected value with sale's string. The halva widget is added only for a
        // sale ad that is not one of the user's own, and it keeps any value already stored under
        // "halva".
        boolean isSale = ((SectionData) spType.getDefaultValue()).getValue().equals(new SectionData(AdType.s.toString()).getValue());

        if (!isMyAd && isSale) {
            SectionParameter spHalva = new SectionParameter();
            spHalva.setParameterID("halva");
            spHalva.setSectionType(SectionType.HALVA_WIDGET);

            SectionData halvaSectionData = (SectionData) adExtraParametersData.get("halva");
            if (halvaSectionData != null) spHalva.setDefaultValue(halvaSectionData);

            sectionParameters.add(spHalva);
        }

        return sectionParameters;
    }

    /**
     * Job categories (group 6000 except 6020, 6040, 6050 and 6090) get the salary and volunteering
     * labels. Every other case, including a missing category, gets price and free. The category
     * value must be a String or Long, as getXiTiCategory requires. For "6030" the group is 6000
     * and not excluded, so the salary pair is returned; "6040" returns the price pair.
     */
    private static String getPriceTitles(HashMap<String, Object> adExtraParametersData) {
        if (adExtraParametersData.get("category") != null) {

            Long xtiID = getXiTiCategory(adExtraParametersData.get("category"));
            if (getCategoryGroupID(xtiID).equals(6000L) && !xtiID.equals(6040L) && !xtiID.equals(6090L) && !xtiID.equals(6020L) && !xtiID.equals(6050L)) {
                return MApplication.getInstance().getString(R.string.title_salary) + ";" + MApplication.getInstance().getString(R.string.title_volunteering);
            }
        }

        return MApplication.getInstance().getString(R.string.title_price) + ";" + MApplication.getInstance().getString(R.string.title_free);
    }

    /**
     * Copies only the location, description, category, type, ad id, password and action entries
     * into a new map. The old map is left unmodified, but its values are shared, not copied.
     * pay_type is always set to "free". The type is reset to sale when it is missing or when the
     * user is editing their own ad, even if a type was copied.
     */
    public static HashMap<String, Object> initAdExtraParametersData(HashMap<String, Object> adExtraParametersDataOld, boolean isMyAd) {
        HashMap<String, Object> adExtraParametersData = new HashMap<>();
        for (String key : adExtraParametersDataOld.keySet()) {
            if (key.equals("area") ||
                    key.equals("region") || key.equals("body")
                    || key.equals("category_group") || key.equals("category") || key.equals("type")
                    || key.equals("ad_id") || key.equals("passwd") || key.equals("action_id"))
                adExtraParametersData.put(key, adExtraParametersDataOld.get(key));
        }

        adExtraParametersData.put("pay_type", "free");

        if (!adExtraParametersData.containsKey("type") || isMyAd)
            adExtraParametersData.put("type", new SectionData(AdType.s.toString()));

        return adExtraParametersData;
    }

    /**
     * Keeps region, area, category group, category, query and parent in every case. commercialAds,
     * sortByPrice and type are kept only when isForSaveSelectData is false; the flag must not be
     * null because it is unboxed. A missing type defaults to sale, so the result always has a
     * "type".
     */
    public static HashMap<String, Object> initSearchParametersData(Boolean isForSaveSelectData, HashMap<String, Object> parametersDataOld) {
        HashMap<String, Object> searchParametersData = new HashMap<>();
        for (String key : parametersDataOld.keySet()) {
            if (key.equals("region") || key.equals("area") ||
                    key.equals("category_group") || key.equals("category") || (!isForSaveSelectData
                    && (key.equals("commercialAds") || key.equals("sortByPrice") || key.equals("type"))) ||
                    key.equals("q") || key.equals("parent"))
                searchParametersData.put(key, parametersDataOld.get(key));
        }

        if (!searchParametersData.containsKey("type"))
            searchParametersData.put("type", new SectionData(AdType.s.toString()));

        return searchParametersData;
    }

    /**
     * Builds the search form: the query field, the type selector, the selected type's filters and,
     * finally, the private or business selector. Without supplied types, the selector offers only
     * sale. Defaults are written into the map as in getAdExtraParameters, and any "sp" entry is
     * removed from it.
     */
    public static List<SectionParameter> getSearchParameters(Collection<SectionParameterType> parametersTypes, HashMap<String, Object> searchParametersData) {
        List<SectionParameter> sectionParameters = new ArrayList<>();

        SectionParameter spText = new SectionParameter();
        spText.setParameterID("q");
        spText.setSectionType(SectionType.EDIT_TEXT_VIEW_EX_TEXT);
        spText.setName(MApplication.getInstance().getString(R.string.title_search));
        sectionParameters.add(spText);

        // Stays true until the selected type's own list contains a "price" entry; only then are
        // the default price, halva and photo filters left out.
        boolean sorted = true;

        SectionParameter spType = new SectionParameter();
        spType.setParameterID("type");
        spType.setSectionType(SectionType.AD_TYPE_VIEW_EX);
        spType.setName(MApplication.getInstance().getString(R.string.ads_about_title));
        spType.setSectionDataList(new ArrayList<SectionData>());
        spType.setNeedReload(true);

        SectionData sdAll = null;
        if (parametersTypes != null && parametersTypes.size() > 0) {
            for (SectionParameterType spt : parametersTypes) {
                sdAll = new SectionData(spt.getNameIA(), spt.getAdType().toString());
                spType.getSectionDataList().add(sdAll);
            }
        } else {
            // Fallback used when no types were supplied: a single sale entry labelled from its
            // resource.
            AdType[] adTypesAll = new AdType[]{AdType.s};
            for (AdType adTypesAll1 : adTypesAll) {
                sdAll = new SectionData(MApplication.getInstance().getString(adTypesAll1.getResID()), adTypesAll1.toString());
                spType.getSectionDataList().add(sdAll);
            }
        }

        if (spType.getDefaultValue() == null && !searchParametersData.containsKey("type")) {
            sdAll = new SectionData(AdType.s.toString());
            spType.setDefaultValue(sdAll);
            searchParametersData.put("type", sdAll);
        } else if (searchParametersData.containsKey("type")) {
            spType.setDefaultValue(searchParametersData.get("type"));
        }
        sectionParameters.add(spType);

        if (searchParametersData.get("type") != null && ((SectionData) searchParametersData.get("type")).getValue() != null) {
            if (parametersTypes != null && parametersTypes.size() > 0) {
                for (SectionParameterType spt : parametersTypes) {
                    SectionData sd = ((SectionData) searchParametersData.get("type"));
                    if (sd.getValue().equals(spt.getAdType().toString())) {

                        if (spt.getList() != null)
                            for (SectionParameter sp : spt.getList()) {
                                // Each "price" entry in the type's list is replaced by a price
                                // parameter that keeps its start and end ids but takes its title
                                // from getPriceTitles; other entries are added as they are.
                                if (sp.getParameterID() != null && sp.getParameterID().equals("price")) {
                                    sectionParameters.add(getPriceParameter(sp.getParameterStartID(), sp.getParameterEndID(), searchParametersData));
                                    sorted = false;
                                } else
                                    sectionParameters.add(sp);
                            }
                        // The defaults are added only when noPriceParam is explicitly false. A
                        // null flag adds nothing here, unlike the insert form, where null keeps
                        // the price.
                        if (spt.getNoPriceParam() != null && sorted && !spt.getNoPriceParam()) {
                            sectionParameters.add(getPriceParameter("ps", "pe", searchParametersData));
                            sectionParameters.add(getHalvaFilterParameter());
                            sectionParameters.add(getOnlyWithPhotoParameter());
                        }
                        break;
                    }
                }
            } else {
                // Without supplied types, a sale selection gets the default ps/pe price range plus
                // the halva and photo filters; other selections get none of them.
                SectionData sd = ((SectionData) searchParametersData.get("type"));

                if (sd.getValue().equals(AdType.s.toString())) {
                    sectionParameters.add(getPriceParameter("ps", "pe", searchParametersData));
                    sectionParameters.add(getHalvaFilterParameter());
                    sectionParameters.add(getOnlyWithPhotoParameter());
                }
            }
        }

        // Removed from the caller's map every time the form is built.
        searchParametersData.remove("sp");

        // Added last in every case, after all type-specific filters.
        sectionParameters.add(getPrivateOrBusinessParameter(searchParametersData));

        return sectionParameters;
    }

    /**
     * Checkbox filter stored under "hlv".
     */
    private static SectionParameter getHalvaFilterParameter() {
        SectionParameter spHlv = new SectionParameter();
        spHlv.setParameterID("hlv");
        spHlv.setSectionType(SectionType.CHECKBOX_VIEW_EX);
        spHlv.setName(MApplication.getInstance().getString(R.string.listing_halva_filter_name));
        return spHlv;
    }

    /**
     * Checkbox filter stored under "pt".
     */
    private static SectionParameter getOnlyWithPhotoParameter() {
        SectionParameter spPt = new SectionParameter();
        spPt.setParameterID("pt");
        spPt.setSectionType(SectionType.CHECKBOX_VIEW_EX);
        spPt.setName(MApplication.getInstance().getString(R.string.title_only_with_photo));
        return spPt;
    }

    /**
     * Search price range. The start and end ids are passed through unchanged ("ps" and "pe" in the
     * default case), and the title depends on the category in the map.
     */
    private static SectionParameter getPriceParameter(String parameterStartID, String parameterEndID, HashMap<String, Object> searchParametersData) {
        SectionParameter spPrice = new SectionParameter();
        spPrice.setParameterID("price");
        spPrice.setSectionType(SectionType.PRICE_VIEW_EX);
        spPrice.setParameterStartID(parameterStartID);
        spPrice.setParameterEndID(parameterEndID);
        spPrice.setName(getPriceTitles(searchParametersData));
        return spPrice;
    }

    /**
     * Offers two options, "p" and "c", with the persons and company labels. A value already stored
     * under "f" becomes the default, and changing the selection does not trigger a form reload.
     */
    private static SectionParameter getPrivateOrBusinessParameter(HashMap<String, Object> searchParametersData) {
        SectionParameter new_account_type = new SectionParameter();
        new_account_type.setParameterID("f");
        new_account_type.setSectionType(SectionType.TYPE_VIEW_EX);
        new_account_type.setName(MApplication.getInstance().getString(R.string.private_and_business_title));
        new_account_type.setSectionDataList(new ArrayList<SectionData>());
        new_account_type.setNeedReload(false);

        if (searchParametersData.containsKey("f"))
            new_account_type.setDefaultValue(searchParametersData.get("f"));

        SectionData sdPersons = new SectionData(MApplication.getInstance().getString(R.string.button_persons), "p");
        SectionData sdCompany = new SectionData(MApplication.getInstance().getString(R.string.button_company), "c");

        new_account_type.getSectionDataList().add(sdPersons);
        new_account_type.getSectionDataList().add(sdCompany);
        return new_account_type;
    }

    /**
     * Builds an HTML fragment of bold labels and values. It adds only fields that are non-null and
     * non-empty, and places ",<br></br>" between them. With only a contact person and a VAT
     * number, the result is "<b>label</b>: person,<br></br><b>label</b>: number". A null account
     * gives an empty string.
     */
    public static String getCompanyInfo(AdExtraAccountE extraAdAccountE) {
        StringBuilder sb = new StringBuilder();

        if (extraAdAccountE != null) {
            Context context = MApplication.getInstance();

            if (extraAdAccountE.getContactPerson() != null && extraAdAccountE.getContactPerson().length() > 0) {
                sb.append("<b>" + context.getString(R.string.contact_person) + "</b>: ");
                sb.append(extraAdAccountE.getContactPerson());
            }

            if (extraAdAccountE.getVatNumber() != null && extraAdAccountE.getVatNumber().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.vat_number) + "</b>: ");
                sb.append(extraAdAccountE.getVatNumber());
            }

            if (extraAdAccountE.getCompanyNumber() != null && extraAdAccountE.getCompanyNumber().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.company_number) + "</b>: ");
                sb.append(extraAdAccountE.getCompanyNumber());
            }

            if (extraAdAccountE.getCompanyAddress() != null && extraAdAccountE.getCompanyAddress().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.company_address) + "</b>: ");
                sb.append(extraAdAccountE.getCompanyAddress());
            }

            if (extraAdAccountE.getCommercialRegisterNumber() != null && extraAdAccountE.getCommercialRegisterNumber().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.commercial_register) + "</b>: ");
                sb.append(extraAdAccountE.getCommercialRegisterNumber());
            }

            if (extraAdAccountE.getWebShopLink() != null && extraAdAccountE.getWebShopLink().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.web_shop_link) + "</b>: ");
                sb.append(extraAdAccountE.getWebShopLink());
            }

            if (extraAdAccountE.getShopAddress() != null && extraAdAccountE.getShopAddress().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append("<br></br>");
                }

                sb.append("<b>" + context.getString(R.string.shop_address) + "</b>: ");
                sb.append(extraAdAccountE.getShopAddress());
            }
        }

        return sb.toString();
    }

    /**
     * Maps the numeric category to a second-level analytics group by range. Several groups cover
     * split ranges: 12500 is home and personal items, and 6040 is electronics. Ids that fall in no
     * range, such as 0, 6030 or 6050, return the all-categories value.
     */
    public static AtStatisticsL2 getXiTiCategoryLevel2(Object xitiID) {
        Long xtiID = getXiTiCategory(xitiID);

        // getXiTiCategory returns a primitive, so this boxed value is never null.
        if (xtiID != null) {
            if (xtiID >= 1000L && xtiID < 2000L)
                return AtStatisticsL2._1000_REAL_ESTATE;

            else if (xtiID >= 2000L && xtiID < 3000L)
                return AtStatisticsL2._2000_VIHICLES;

            //	* (Home and Personal items) :  3000-3999  8000-8999  10000-10999  12000-12999
            else if ((xtiID >= 3000L && xtiID < 4000L) || (xtiID >= 8000L && xtiID < 9000L) || (xtiID >= 10000L
                    && xtiID < 11000L) || (xtiID >= 12000L && xtiID < 13000L)) {
                return AtStatisticsL2._3000_HOME_AND_PERSONAL_ITEMS;
            }
            //* (Leisure, Sports, Hobby) : 	4000-4999
            else if (xtiID >= 4000L && xtiID < 5000L)
                return AtStatisticsL2._4000_LEISURE_SPORTS_HOBBY;

            //* (Electronics) :  5000-5999  6040  6090
            else if ((xtiID >= 5000L && xtiID < 6000L) || xtiID.equals(6040L)
                    || xtiID.equals(6090L))
                return AtStatisticsL2._5000_ELECTRONICS;

            //* (Jobs, Services) : 6000-6020  13000-13999
            else if ((xtiID >= 6000L && xtiID <= 6020L) || (xtiID >= 13000L && xtiID < 14000L))
                return AtStatisticsL2._6000_JOBS_SERVICES;

            //* (Others) : 7000-7999  9000-9999  11000-11999  14000-14999
            else if ((xtiID >= 7000L && xtiID < 8000L) || (xtiID >= 9000L && xtiID < 10000L) || (xtiID >= 11000L
                    && xtiID < 12000L) || (xtiID >= 14000L && xtiID < 15000L))
                return AtStatisticsL2._7000_OTHERS;
        }

        return AtStatisticsL2._0_ALL_CATEGORIES;
    }

    /**
     * Rounds a positive id down to its thousand: 6030 becomes 6000, 12500 becomes 12000 and 500
     * becomes 0. Zero and negative ids are returned unchanged.
     */
    public static Long getCategoryGroupID(Object catID) {
        long xtiID = getXiTiCategory(catID);

        if (xtiID > 0) {
            xtiID = xtiID / 1000L;
            xtiID = xtiID * 1000L;
        }

        return xtiID;
    }

    /**
     * Returns the group as a string, so 6030 gives "6000".
     */
    public static String getXiTiMainCategory(Object catID) {
        return convertXiTiCategory(getCategoryGroupID(catID));
	}

	/*
	 * At vertical
	 * Estates 1;
	 * Cars 2;
	 * Rest 3;
	 * Community 4
	 */

    public static String getXiTiVertical(Object catID) {
        // The range checks follow the vertical table above. 6030 gives "3" through its explicit
        // case and 6010 gives "4", while 6050, 14060 and 0 match nothing and give null.
        long xtiID = getXiTiCategory(catID);

        if (xtiID > 0) {
            if (xtiID >= 1000L && xtiID < 2000L) {
                return "1";
            } else if (xtiID >= 2000L && xtiID < 3000L) {
                return "2";

            } else if (xtiID >= 3000L && xtiID < 6000L || (xtiID == 6030L) || (xtiID == 6040L) || (xtiID == 6090L)
                    || (xtiID >= 7000L && xtiID < 14060L))
                return "3";

            else if (xtiID >= 6000L && xtiID < 6030)
                return "4";
        }

        return null;
    }

    /**
     * Accepts a String or a Long. Null and an empty string give 0, other strings are parsed and
     * throw NumberFormatException if not numeric, and any other type fails the Long cast.
     */
    private static long getXiTiCategory(Object catID) {
        long xtiID = 0L;

        if (catID != null) {
            if (catID instanceof String) {
                String val = (String) catID;
                if (val.length() > 0) xtiID = Long.parseLong(val);
            } else xtiID = (Long) catID;
        }

        return xtiID;
    }

    /**
     * Returns null for null or an empty string and the string itself for any other string. Any
     * other object goes through String.valueOf, so 6000L gives "6000".
     */
    public static String convertXiTiCategory(Object xitiID) {
        String xtiID = null;

        if (xitiID != null) {
            if (xitiID instanceof String) {
                String val = (String) xitiID;
                if (val.length() > 0) xtiID = val;
            } else xtiID = String.valueOf(xitiID);
        }

        return xtiID;
    }

    /**
     * Maps form field ids to fixed variable index strings for one analytics page. Unknown ids give
     * null, and a null id throws.
     */
    public static String getXiTiPageCustomVariableID_IA(String paramID) {
        if (paramID.equals("region")) return "1";
        else if (paramID.equals("category")) return "2";
        else if (paramID.equals("subject")) return "3";
        else if (paramID.equals("body")) return "4";
        else if (paramID.equals("name")) return "5";
        else if (paramID.equals("email")) return "6";
        else if (paramID.equals("email_confirm")) return "7";
        else if (paramID.equals("phone")) return "8";
        else if (paramID.equals("passwd")) return "9";
        else if (paramID.equals("passwd_confirm")) return "10";

        return null;
    }

    /**
     * Same scheme for another page, with its own indexes; ids not listed give null.
     */
    public static String getXiTiPageCustomVariableID_SM(String paramID) {
        if (paramID.equals("name")) return "1";
        else if (paramID.equals("body")) return "3";
        else if (paramID.equals("phone")) return "4";

        return null;
    }

    /**
     * Same scheme for a third page, with its own indexes; ids not listed give null.
     */
    public static String getXiTiPageCustomVariableID_RP(String paramID) {
        if (paramID.equals("name")) return "2";
        else if (paramID.equals("phone")) return "3";
        else if (paramID.equals("region")) return "5";
        else if (paramID.equals("vat_number")) return "12";
        else if (paramID.equals("company_address")) return "13";
        else if (paramID.equals("company_number")) return "14";

        return null;
    }

    /**
     * Builds a dash-separated tree path from the category id and appends the page value. For
     * 12500, the loop turns 500 into segment 51 (500 / 10 + 1) and leaves 12, which becomes 13,
     * giving "13-51-" plus the page value; 6030 gives "7-4-". Id 0 gives "1-1-" plus the page
     * value. Ids from 1 to 999 and negative ids produce nothing and return null.
     */
    public static String getXiTiCustomTreeStructure(Object xitiID, ATStatisticsCTSPage
            stPage) {
        long category = getXiTiCategory(xitiID);

        StringBuilder b = new StringBuilder();
        if (category >= 1000) {
            // each group of three digits below the top level becomes one "-N" path segment
            while (category > 1000) {
                long levelSubCatID = category % 1000;
                category = category / 1000;
                b.insert(0, "-" + String.valueOf((levelSubCatID / 10) + 1));
            }

            // The remaining top level is shifted by one in the same way as the segments, so 6
            // becomes 7.
            b.insert(0, String.valueOf(category + 1));
        } else if (category == 0) b.append("1-1");

        if (b.length() > 0)
            b.append("-" + stPage.getValue());
        else return null;

        return b.toString();
    }

    /**
     * Plain status change: no password, no extra data and no error callback.
     */
    public static void modifyStatus(MBaseFragment frg, DataForDeleteOrEdit data, AdPrefix
            prefix, SCallback onDone, final SCallback updateCallback) {
        modifyStatus(frg, null, null, data, prefix, onDone, updateCallback, null, false);
    }

    /**
     * Prolong variant. It sends the raw ad id and passes an error callback that receives the whole
     * response on a transaction error.
     */
    public static void modifyStatusProlong(MBaseFragment frg, DataForDeleteOrEdit data, AdPrefix
            prefix, SCallback onDone, final SCallback updateCallback, final SCallback
                                                   errorCallback) {
        modifyStatus(frg, null, null, data, prefix, onDone, updateCallback, errorCallback, true);
    }

    /**
     * Status change that carries extra form data and a password for a user who is not signed in,
     * without prolong behaviour.
     */
    public static void modifyStatus(MBaseFragment frg, String passwd, HashMap<String, Object> adExtraParametersData, DataForDeleteOrEdit data,
                                    AdPrefix prefix, SCallback onDone, final SCallback updateCallback, final SCallback errorCallback) {
        modifyStatus(frg, passwd, adExtraParametersData, data, prefix, onDone, updateCallback, errorCallback, false);
    }

    /**
     * When offline, it only shows the no-internet dialog. Otherwise it copies the caller's data,
     * adds credentials and the ad id, and queues a ModificationAdStatusJob whose callback reports
     * the result to the fragment. It then starts SyncService, so the fragment must be attached
     * because its activity is used to start the service.
     */
    public static void modifyStatus(final MBaseFragment frg, String passwd, HashMap<String, Object> adExtraParametersData, DataForDeleteOrEdit data,
                                    AdPrefix prefix, SCallback onDone, final SCallback updateCallback, final SCallback errorCallback, boolean prolong) {
        if (InternetUtils.isOnline()) {
            HashMap<String, Object> adExtraParametersDataCopy = new HashMap<>();
            if (adExtraParametersData != null) adExtraParametersDataCopy.putAll
                    (adExtraParametersData);

            // A signed-in user is identified by the session id; otherwise the given password is
            // sent, which may be null.
            if (PreferencesUtils.isSignIn())
                adExtraParametersDataCopy.put("account_token", PreferencesUtils.getSessionID());
            else
                adExtraParametersDataCopy.put("passwd", passwd);

            // Choosing the ad id: a prolong sends the ad id as is. An ad without a list id, or
            // with list id 0, sends the prefix and ad id joined by "_", such as "<prefix>_42".
            // Otherwise the list id is sent.
            if (prolong) {
                adExtraParametersDataCopy.put("ad_id", data.getAdID());
            } else if (data != null && (data.getAdListID() == null || data.getAdListID()
                    != null && data.getAdListID() == 0))
                adExtraParametersDataCopy.put("ad_id", prefix.toString() + "_" + data
                        .getAdID());
            else
                adExtraParametersDataCopy.put("ad_id", data.getAdListID());

            // onDone is handed to the job unchanged; the callback below interprets the response.
            ModificationAdStatusJob job = new ModificationAdStatusJob(data.getAdID(), prefix, adExtraParametersDataCopy, onDone, new SCallback() {

                @Override
                public void run(Object object) {
                    // TRANS_OK calls updateCallback with null. A TRANS_ERROR on a prolong with an
                    // error callback passes the response to it and shows no dialog. A TRANS_ERROR
                    // with both an error label and an error passes the error on and shows the
                    // label in a dialog. Anything else, including a missing status or response,
                    // passes an empty string and shows the default error dialog.
                    if (frg != null && object != null) {
                        ResponseTO rto = (ResponseTO) object;
                        if (rto.getStatus() != null) {
                            if (rto.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                                if (updateCallback != null) updateCallback.run(null);
                            } else if (rto.getStatus().equals(ResponseSatusType
                                    .TRANS_ERROR) && errorCallback != null && prolong) {
                                errorCallback.run(rto);
                            } else if (rto.getStatus().equals(ResponseSatusType
                                    .TRANS_ERROR) && rto.getErrorLabel() != null && rto.getError() != null) {
                                if (errorCallback != null) errorCallback.run(rto.getError());

                                frg.showDialog(new DataForShowDialog(R.string.fa_error, R.string.error_title_sorry, rto.getErrorLabel()));
                            } else {
                                if (errorCallback != null) errorCallback.run("");
                                frg.showDefaultErrorDialog();
                            }
                        } else {
                            if (errorCallback != null) errorCallback.run("");
                            frg.showDefaultErrorDialog();
                        }
                    } else {
                        if (errorCallback != null) errorCallback.run("");
                        frg.showDefaultErrorDialog();
                    }

                    // Progress is hidden after every outcome.
                    frg.updateUI(ProgressStatus.HIDE);
                }
            });

            // The job is queued before SyncService is started, so it is already in JobQueue when
            // the service is asked to run.
            JobQueue.getInstance().addNewJob(job);

            Intent startIntent = new Intent(frg.getActivity(), SyncService.class);
            frg.getActivity().startService(startIntent);

        } else frg.showNoInternetErrorDialog();
    }

    /**
     * Maps the link found for the prefix to the screen it opens; links without a case here give
     * null. AppLink.getLinkByText must return a link, since switching on null throws.
     */
    public static ModuleType getModuleTypeByAppLink(String prefix) {
        AppLink applink = AppLink.getLinkByText(prefix);

        switch (applink) {
            case LINK_CREATE_ACCOUNT:
                return ModuleType.REGISTRATION;
            case LINK_LOST_PASSWORD:
                return ModuleType.LOST_PASSWORD_ACCOUNT;
            case LINK_ACTIVATE:
                return ModuleType.ACCOUNT_ACTIVATE;
            case LINK_FEEDBACK:
                return ModuleType.SUPPORT;
            case LINK_USER_AGREEMENT:
                return ModuleType.USER_AGREEMENT;
            case LINK_PRIVACY_POLICY:
                return ModuleType.PRIVACY_POLICY;
            default:
                return null;
        }
    }

    /**
     * A linear scan that returns the first key whose value equals the given one, in the map's
     * iteration order. With duplicate values in a HashMap, which key wins is not fixed. The value
     * must not be null, and no match gives null.
     */
    public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The direction's value is passed as the vertical scroll direction, negative for up and
     * positive for down; a null view counts as unable to scroll.
     */
    public static boolean canViewScroll(View view, final SwipyRefreshLayoutDirection
            direction) {
        if (view != null) {
            return ViewCompat.canScrollVertically(view, direction.getValue());
        } else return false;
    }

    // Invokes Spinner's protected onDetachedFromWindow through reflection to close its popup
    public static void hideSpinnerDropDown(final Spinner spinner) {
        // Any reflection failure is printed and swallowed, leaving the popup as it was.
        try {
            final java.lang.reflect.Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The small list view uses one column; other view types read the count from resources, which
     * can differ by screen. The result is stored under "key_count_of_columns" rather than
     * returned.
     */
    public static void setCountOfColumnsDependsOnDensityAndViewType(BaseActivity
                                                                            activity) {
        ListViewType viewType = ListViewType.getTypeByIndex(PreferencesUtils.getIntegerFromSharedPreferences("key_list_view_type"));
        int countOfColumns = 0;
        if (viewType.equals(ListViewType.SMALL)) {
            countOfColumns = 1;
        } else {
            countOfColumns = activity.getResources().getInteger(R.integer.ads_count_of_columns);
        }

        PreferencesUtils.saveObjectToSharedPreferences
                ("key_count_of_columns", countOfColumns);
    }

    /**
     * Column count for extra parameters, read from an integer resource so it can vary by
     * configuration.
     */
    public static int getExtarParametersColumnsCount() {
        Resources resource = MApplication.getInstance().getResources();

        return resource.getInteger(R.integer
                .extra_parameters_count_of_columns);
    }

    /**
     * Replaces each marked link in the text with an anchor and shows the result as HTML. A link L
     * is marked by L's name plus "_BEGIN", then the link text, then L's name plus "_END". For
     * example, "LINK_FEEDBACK_BEGINsupportLINK_FEEDBACK_END" becomes an anchor around "support".
     * Each detected link needs both markers in that order, or the substring call throws, and only
     * the first occurrence of each link is replaced.
     */
    public static void initTextWithRefs(TextView textView, String text, SCallback linkCalback) {
        ArrayList<AppLink> list = getLinksFromText(text);

        StringBuilder b = new StringBuilder(text);
        for (AppLink link : list) {
            if (link == null) {
                continue;
            }
            String postfixBegin = link.name() + AppLink._BEGIN.name();
            String postfixEnd = link.name() + AppLink._END.name();

            int textBeginPos = b.indexOf(postfixBegin);
            int textEndPos = b.indexOf(postfixEnd);

            String linkText = b.substring(textBeginPos + postfixBegin.length(), textEndPos);

            b = b.delete(textBeginPos, textEndPos + postfixEnd.length());
            b = b.insert(textBeginPos, "<a href=" + link + ">" + linkText + "</a>");

            // The movement method and its forwarding callback are set inside the loop, so a text
            // without links keeps its existing movement method.
            CustomLinkMovementMethod movementMethod = (CustomLinkMovementMethod)
                    CustomLinkMovementMethod.getInstance();

            movementMethod.setLinkClickCallback(new SCallback() {
                @Override
                public void run(Object object) {
                    if (linkCalback != null) linkCalback.run(object);
                }
            });
            textView.setMovementMethod(movementMethod);
        }

        // Every underscore is removed from the whole string before it is parsed as HTML, including
        // those in the href values and in the visible text.
        textView.setText(Html.fromHtml(b.toString().replaceAll("_", "")));
    }

    /**
     * Returns the supported links whose names appear anywhere in the text, in this fixed order;
     * links not listed here are never detected.
     */
    private static ArrayList<AppLink> getLinksFromText(String text) {
        AppLink[] array = new AppLink[]{
                AppLink.LINK_CREATE_ACCOUNT,
                AppLink.LINK_ACTIVATE,
                AppLink.LINK_LOST_PASSWORD,
                AppLink.LINK_FEEDBACK,
                AppLink.LINK_PRIVACY_POLICY,
                AppLink.LINK_USER_AGREEMENT};

        ArrayList<AppLink> result = new ArrayList<>();
        for (AppLink a : array) {
            if (text.contains(a.name())) {
                result.add(a);
            }
        }

        return result;
    }

    /**
     * Tries the store app's market URI first and falls back to the web page when no activity
     * handles it. Both ask for Russian with hl=ru, and an exception from the fallback call
     * propagates.
     */
    public static void openGooglePlay(Context context) {
        final String appName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName + "&hl=ru")));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName + "&hl=ru")));
        }
    }

    /**
     * Does nothing when the fragment is detached or its activity is finishing. Otherwise it shows
     * the support module with the title as its header and highlights the support drawer item.
     */
    public static void openSupport(MBaseFragment frg, String title) {
        if (frg.getActivity() != null && !frg.getActivity().isFinishing()) {

            Bundle args = new Bundle();
            args.putString("extra_header_title", title);

            FragmentUtils.showFragmentByModuleType(frg.getFragmentManager(), ModuleType.SUPPORT, args);
            frg.selectDrawerItem(ModuleType.SUPPORT);
        }
    }

    /**
     * Turns off cookie acceptance on the process-wide CookieManager, which affects other WebViews
     * too, then removes all cookies and session cookies. From Lollipop on, third-party cookies are
     * refused for this WebView and removal is asynchronous, with results only logged. Older
     * versions use the synchronous calls.
     */
    public static void dissableAndClearCookies(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueCallback<Boolean> method = new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log.d("Description screen", "Cookies deleted: " + value);
                }
            };
            cookieManager.setAcceptCookie(Boolean.FALSE);
            cookieManager.setAcceptThirdPartyCookies(webView, Boolean.FALSE);
            cookieManager.removeAllCookies(method);
            cookieManager.removeSessionCookies(method);
        } else {
            cookieManager.setAcceptCookie(Boolean.FALSE);
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
        }
    }

    /**
     * Removes cookies without changing whether new ones are accepted. On Lollipop and later the
     * removals run asynchronously with no callback.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(null);
        } else {
            // Older versions need a CookieSyncManager created before CookieManager is used, and
            // the final sync writes the removals to storage.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager1 = CookieManager.getInstance();
            cookieManager1.removeAllCookie();
            cookieManager1.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * From API 23 on, when either storage read or camera permission is missing, it requests both
     * with code 47 and returns false. The caller must then wait for the result and check it with
     * checkRequestPermissionsResult using 47. Earlier versions grant permissions at install, so it
     * returns true.
     */
    public static boolean requestPermissionsForChooseImages(MBaseFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                        },
                        47
                );
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when the codes match, the results are non-empty and every result is
     * granted. An empty result, as when the request is interrupted, counts as denied.
     */
    public static boolean checkRequestPermissionsResult(int requestCode, int currentCode, int[] grantResults) {
        if (grantResults.length > 0 && requestCode == currentCode) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
