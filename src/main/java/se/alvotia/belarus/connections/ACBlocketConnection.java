/*
 * Wraps each backend call in a static method that builds an ACRESTClientAuth, runs it with
 * makeSynchronousRESTCallWithError and turns the JSON reply into a transfer object. Most methods
 * go through getACRESTClientAuth, which pairs a base URL from BackendParams with one of the
 * resource constants and attaches the shared headers from getHeaders and UTF-8 encoding. Each
 * method then picks GET or POST and hands over the caller's parameter map. The reply JSONObject is
 * turned back into a string and parsed by the builder from JsonUtil, and a null reply becomes a
 * null result. The image methods read status and id fields straight from the JSON instead.
 */
package se.alvotia.belarus.connections;

import by.zalrezo.re.core.backend.BackendParams;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.json.JSONObject;

import se.alvotia.belarus.models.entity.MyAdsCountersResponse;
import se.alvotia.belarus.models.enums.AdPrefix;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.to.AccountCountersTO;
import se.alvotia.belarus.models.to.AccountInfoTO;
import se.alvotia.belarus.models.to.AdTO;
import se.alvotia.belarus.models.to.AdsListTO;
import se.alvotia.belarus.models.to.AdsTO;
import se.alvotia.belarus.models.to.BumpOperatorListTO;
import se.alvotia.belarus.models.to.CreateAccauntTO;
import se.alvotia.belarus.models.to.InsertNewAdTO;
import se.alvotia.belarus.models.to.ListingDataTO;
import se.alvotia.belarus.models.to.PaymentDataTO;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.PaymentTypesTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.models.to.SavedSearchesTO;
import se.alvotia.belarus.models.to.SyncAdTO;
import se.alvotia.belarus.models.to.VersionTO;
import se.alvotia.belarus.models.to.category.CategoriesTO;
import se.alvotia.belarus.models.to.category.SuggestCategoriesTO;
import se.alvotia.belarus.models.to.region.RegionsTO;
import se.alvotia.belarus.utils.JsonUtil;
import se.alvotia.belarus.utils.PreferencesUtils;

public class ACBlocketConnection {

    /**
     * Lazily created single instance handed out by getACBlocketConnection; the class has no
     * instance fields and every API method is static, so the instance carries no state of its own.
     */
    private static ACBlocketConnection acBlocketConnection;

    // API Strings
    private static final String API_GET_ADS = "list_v2";
    /**
     * Resource names: each constant is given to setResource next to whichever base URL the calling
     * method picks from BackendParams.
     */
    private static final String API_GET_AD = "view_v2";
    private static final String API_INSERT_NEW_AD = "newad_v2";
    private static final String API_GET_ALL_USER_ADS = "userads";
    private static final String API_IMAGE_UPLOADER = "image_uploader";
    private static final String API_SYNC_AD = "sync_ad";
    private static final String API_REGIONS_TREE = "areas_tree";
    private static final String API_CATEGORIES_TREE = "categories_tree";
    private static final String API_SUGGEST_CATEGORIES = "category_suggestions";
    /**
     * These four payment resources are public, unlike the rest, so code outside this class can
     * pass one as the PAYMENT_TYPE argument of getBumpData, which sends that string as its
     * resource.
     */
    public static final String API_PAYMENT_BY_SMS = "payment_by_sms";
    public static final String API_PAYMENT_BY_ERIP = "payment_by_erip";
    public static final String API_PAYMENT_BY_CARD = "payment_by_card";
    public static final String API_PAYMENT_BY_WALLET = "payment_by_wallet";
    /**
     * Resources listing payment methods per paid service; bump, VIP and ribbons replies are parsed
     * into PaymentTypesTO, while wallet and highlight replies are parsed into PaymentTypeTO.
     */
    private static final String API_BUMP_PAY_METHOD = "bump_payment_methods";
    private static final String API_VIP_PAY_METHOD = "polepos_payment_methods";
    private static final String API_RIBBONS_PAY_METHOD = "ribbons_payment_methods";
    private static final String API_WALLET_PAY_METHOD = "wallet_payment_methods";
    private static final String API_HIGHLIGHT_PAY_METHOD = "highlight_payment_methods";
    /**
     * Resource for the SMS operator list, fetched by getBumpOperators without setting any query
     * parameters.
     */
    private static final String API_BUMP_OPERATORS = "payment_sms_op";
    private static final String API_CHECK_RIGHTS = "check_ad_passwd";
    private static final String API_SEND_MESSAGE = "sendmail_v2";
    private static final String API_SEND_TIP_MESSAGE = "sendtip";
    private static final String API_SUPPORT = "support";
    private static final String API_SEND_AD_PASSWORD = "send_passwd";
    private static final String API_ACCOUNT_ACTIVATE = "account_lost_activation";

    /**
     * Account resources; the methods using them add no session token of their own, so the caller's
     * map must already hold whatever the server needs to identify the account.
     */
    private static final String API_ACCOUNT_MODIFY = "account_modify";
    private static final String API_ACCOUNT_CREATE = "account_create";
    private static final String API_ACCOUNT_LOST_PASSWORD = "account_lost_password";
    private static final String API_ACCOUNT_CHANGE_PASSWORD = "account_change_password";
    private static final String API_ACCOUNT_LOGOUT = "account_logout";
    private static final String API_ACCOUNT_INFO = "account_info";
    private static final String API_ACCOUNT_MODIFY_NOTIFICATIONS = "account_modify_notifications";
    private static final String API_SHOW_PHONE = "get_full_phone";

    /**
     * Resources for the account's own published ads, its saved searches and their counters.
     */
    private static final String API_ACCOUNT_GET_MY_ADS = "account_get_published_ads";
    private static final String API_ACCOUNT_GET_COUNTERS = "account_get_counters";
    private static final String API_ACCOUNT_GET_SAVED_SEARCHES = "account_adwatches";
    private static final String API_MY_ADS_COUNTERS = "account_get_published_ads_count";
    private static final String API_GET_SAVED_SEARCH_ADS = "account_get_adwatch_ads";

    private static final String API_ACCOUNT_ADD_SEARCH_TO_SAVED_SEARCHES = "account_adwatch_create";
    private static final String API_ACCOUNT_DELETE_SEARCH_FROM_SAVED_SEARCHES = "account_adwatch_delete";

    /**
     * Saved-ad and ad-state resources; the activate, delete, prolong and deactivate names are
     * reached only through modifyStatus, which maps an AdPrefix value to one of them.
     */
    private static final String API_ACCOUNT_SAVE_AD = "account_save_ad";
    private static final String API_ACCOUNT_GET_SAVED_ADS = "account_get_saved_ads";
    private static final String API_ACCOUNT_DELETE_AD = "account_delete_ad";
    private static final String API_ACCOUNT_ACTIVATE_AD = "account_activate_ad";
    private static final String API_ACCOUNT_DELETE_SAVE_AD = "account_delete_save_ad";
    private static final String API_ACCOUNT_PROLONG_AD = "account_prolong_ad";
    private static final String API_ACCOUNT_LIST_ADS = "account_get_list_ads";
    private static final String API_DEACTIVATE_AD = "deactivate_ad";
    private static final String API_VERSION = "version";

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and each
     * create an instance; after the first call every caller gets the same object.
     */
    public static synchronized ACBlocketConnection getACBlocketConnection() {
        if (acBlocketConnection == null) {
            acBlocketConnection = new ACBlocketConnection();
        }

        return acBlocketConnection;
    }

    /**
     * Builds a fresh map on each call, so a caller may add or change entries without affecting
     * other requests. The language header is the name() of the language read from PreferencesUtils
     * at call time, so a language change applies to the next request built. x-requested-with
     * carries the same string as this code's root package.
     */
    public static HashMap<String, String> getHeaders() {
        // Set Custom BASE Headers API
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Language", PreferencesUtils.getLang().name());
        headers.put("x-requested-with", "se.alvotia.belarus");
        return headers;
    }

    /**
     * Returns the base headers plus a platform segmentation header; the keys do not overlap, so
     * the order of put and putAll does not change the result.
     */
    public static HashMap<String, String> getWebViewHeaders(String adId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Segmentation", "platform=android");
        headers.putAll(getHeaders());
        return headers;
    }

    /**
     * The method returns ACRESTClientAuth with specified
     * Base URL and Resource with specified encoding
     *
     * @param BASE_URL the base URL
     * @param resource the resource string
     * @return ACRESTClientAuth object with specified
     * Base URL and Resource with specified encoding
     */
    private static ACRESTClientAuth getACRESTClientAuth(String BASE_URL,
                                                        String resource) {
        // Each request gets a fresh client and a fresh header map, so settings made for one call
        // do not carry over into another; callers still set the HTTP method and parameters before
        // calling makeSynchronousRESTCallWithError.
        ACRESTClientAuth acRestClientAuth = new ACRESTClientAuth();
        acRestClientAuth.setHeaders(getHeaders());
        acRestClientAuth.setBaseUrl(BASE_URL);
        acRestClientAuth.setResource(resource);
        acRestClientAuth.setEncoding("UTF-8");
        return acRestClientAuth;
    }

    // ACCOUNT - Add search to savedSearches
    public static ResponseTO myPagesAddSearchToSavedSearches(HashMap<String, Object> getParams) {

        // Creating a saved search is sent as GET, so the caller's map goes into the query, while
        // deleting one below is sent as POST.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_ADD_SEARCH_TO_SAVED_SEARCHES);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        // A null reply gives a null result; otherwise the JSONObject is turned into a string and
        // parsed into ResponseTO, the same two steps every typed method below uses.
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                ResponseTO.class) : null;
    }

    // ACCOUNT - remove Saved Searches
    public static ResponseTO myPagesDeleteSearchFromSavedSearches(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_DELETE_SEARCH_FROM_SAVED_SEARCHES);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    // ACCOUNT - Saved Searches
    public static SavedSearchesTO myPagesGetSavedSearches(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_GET_SAVED_SEARCHES);
        // Saved searches are listed by POST, unlike most listing calls in this class, which use
        // GET.
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                SavedSearchesTO.class) : null;
    }


    /**
     * The method is used for displaying ad phone.
     *
     * @param adId the id of an ad
     */
    public static void showPhone(final Long adId) {
        // ad_id is the only query parameter. The reply is discarded and the method returns
        // nothing, so the caller cannot tell whether the call succeeded.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("ad_id", adId);

        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SHOW_PHONE);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(params);
        acRestClientAuth.makeSynchronousRESTCallWithError();
    }

    /**
     * Bump, VIP and ribbons methods share one shape: a GET with the caller's query map, parsed
     * into PaymentTypesTO.
     */
    public static PaymentTypesTO getBumpPayMethods(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_BUMP_PAY_METHOD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                PaymentTypesTO.class) : null;
    }

    public static PaymentTypesTO getVipPayMethods(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_VIP_PAY_METHOD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                PaymentTypesTO.class) : null;
    }

    public static PaymentTypesTO getRibbonsPayMethods(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_RIBBONS_PAY_METHOD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                PaymentTypesTO.class) : null;
    }

    /**
     * Wallet and highlight replies are parsed into a single PaymentTypeTO rather than the
     * PaymentTypesTO returned by the three methods above.
     */
    public static PaymentTypeTO getWalletPayMethods(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_WALLET_PAY_METHOD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                PaymentTypeTO.class) : null;
    }

    public static PaymentTypeTO getHighlightPayMethods(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_HIGHLIGHT_PAY_METHOD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                PaymentTypeTO.class) : null;
    }

    /**
     * The method provide ability of changing password of an account
     *
     * @param postParams the post parameters
     * @return the response of relative request
     */
    public static ResponseTO myPagesChangePassword(HashMap<String, Object> postParams) {
        // As a POST, the password fields go into the post parameters rather than the query string.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_CHANGE_PASSWORD);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                ResponseTO.class) : null;
    }

    /**
     * The method provide ability of modifying account data
     *
     * @param postParams the post parameters
     * @return the response of relative request
     */
    public static ResponseTO myPagesModifyAccountData(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_MODIFY);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                ResponseTO.class) : null;
    }

    public static ResponseTO myPagesModifyNotificationsAccountData(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_MODIFY_NOTIFICATIONS);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                ResponseTO.class) : null;
    }

    /**
     * The reply is parsed into CreateAccauntTO, not the plain ResponseTO returned by the other
     * account POST calls.
     */
    public static CreateAccauntTO myPagesCreateAccount(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_CREATE);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                CreateAccauntTO.class) : null;
    }

    /**
     * The method sends a lost password request for an account
     *
     * @param postParams the post parameters
     * @return the response of relative request
     */
    public static ResponseTO myPagesLostPassword(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_LOST_PASSWORD);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                ResponseTO.class) : null;
    }

    /**
     * The method provide ability of getting account information
     *
     * @param getParams the get parameters
     * @return the response of relative request
     */
    public static AccountInfoTO myPagesAccountInfo(HashMap<String, Object> getParams) {
        // GET with the caller's query map; the reply is parsed into AccountInfoTO, the same type
        // checkRights returns.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_INFO);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), AccountInfoTO.class) : null;
    }

    /**
     * The method provide ability of account logout
     *
     * @param getParams the get parameters
     * @return the response of relative request
     */
    public static ResponseTO myPagesAccountLogout(HashMap<String, Object> getParams) {
        // Logout is a GET; nothing here clears the session id held by PreferencesUtils, so that is
        // left to the caller.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_LOGOUT);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    // ACCOUNT - Get counters
    public static AccountCountersTO myPagesCounters(HashMap<String, Object> getParams) {
        // Account-wide counters come from account_get_counters; the published-ads counts use the
        // separate resource called in getMyAdsCounters.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_GET_COUNTERS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(),
                AccountCountersTO.class) : null;
    }

    // ACCOUNT - Get my ads
    public static AdsTO myPagesGetMyAds(HashMap<String, Object> getParams) {
        // The caller's query map is passed on as given; this method adds no paging or token keys
        // of its own.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_GET_MY_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), AdsTO.class) : null;
    }

    /**
     * Published-ad counts come from their own resource and are parsed into MyAdsCountersResponse,
     * an entity type rather than one of the TO types.
     */
    public static MyAdsCountersResponse getMyAdsCounters(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_MY_ADS_COUNTERS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), MyAdsCountersResponse.class) : null;
    }

    // Ads modify status
    public static ResponseTO modifyStatus(HashMap<String, Object> postParams, AdPrefix status) {
        // Maps the requested change to a resource: MNP selects deactivate_ad, MNA
        // account_activate_ad, MND account_delete_ad and MNPROLONG account_prolong_ad. For any
        // other AdPrefix value the switch leaves STATUS as initialised, and a null status throws
        // NullPointerException at the switch before any request is built.
        String STATUS = "";
        switch (status) {
            case MNP:
                STATUS = API_DEACTIVATE_AD;
                break;
            case MNA:
                STATUS = API_ACCOUNT_ACTIVATE_AD;
                break;
            case MND:
                STATUS = API_ACCOUNT_DELETE_AD;
                break;
            case MNPROLONG:
                STATUS = API_ACCOUNT_PROLONG_AD;
                break;
        }

        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), STATUS);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    /**
     * The method provide ability to send messages to sellers
     *
     * @param postParams the post parameters
     * @return the response of relative request
     */
    public static ResponseTO sendMessage(HashMap<String, Object> postParams) {
        // The caller's map is the whole POST body; no sender or ad fields are added here.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SEND_MESSAGE);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static ResponseTO sendTipMessage(HashMap<String, Object> postParams) {
        // Same POST-and-ResponseTO flow as sendMessage, sent to the sendtip resource.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SEND_TIP_MESSAGE);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    /**
     * The method provide ability to send messages to support
     *
     * @param postParams the post parameters
     * @return the response of relative request
     */
    public static ResponseTO sendMessageToSupport(HashMap<String, Object> postParams) {
        // Same POST-and-ResponseTO flow as sendMessage, sent to the support resource.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SUPPORT);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    /**
     * Posts to the ad-password check resource and parses the reply as AccountInfoTO, so the result
     * carries account fields rather than a bare ResponseTO.
     */
    public static AccountInfoTO checkRights(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_CHECK_RIGHTS);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), AccountInfoTO.class) : null;
    }

    /**
     * Uploads one ad image to the same newad_v2 resource that insertNewAd uses, but on the
     * HTTP_URL_2 base and with action=upload_image. The client is built by hand with an empty
     * header map, so neither the shared headers nor the UTF-8 encoding from getACRESTClientAuth
     * are set.
     */
    public static String sendImageForImageIdAdImage(ByteArrayInputStream inputStream) {
        String idResult = null;
        ACRESTClientAuth acRestClientAuth = new ACRESTClientAuth();
        HashMap<String, Object> postParams = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        acRestClientAuth.setBaseUrl(BackendParams.getBASE_HTTP_URL_2());
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setResource(API_INSERT_NEW_AD);
        postParams.put("action", "upload_image");
        acRestClientAuth.setPostParameters(postParams);
        // The stream is sent under the key image with the file name image.jpg; nothing here closes
        // the stream, so the caller keeps responsibility for it.
        acRestClientAuth.setFileInputStream(inputStream);
        acRestClientAuth.setFileName("image.jpg");
        acRestClientAuth.setFileKey("image");
        acRestClientAuth.setHeaders(headers);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        // Only a status equal to TRANS_OK yields an id. optString returns an empty string for a
        // missing status, which fails the comparison and leaves the result null.
        if (response != null && response.optString("status").equals(ResponseSatusType.TRANS_OK.toString())) {
            idResult = response.optString("image_id");
            if (idResult != null) {
                // Removes the jpg extension from the returned id; for example, an id ending in
                // .jpg comes back without those four characters.
                idResult = idResult.replaceAll(".jpg", "");
            }
        }
        return idResult;
    }

    /**
     * The method provide ability to upload profile image
     *
     * @param inputStream the stream of image
     * @return the imageId
     */
    public static String sendProfileImage(ByteArrayInputStream inputStream) {
        // Uploads the account picture to image_uploader on the HTTPS_URL_2 base, sending the
        // session id from PreferencesUtils as account_token together with action insert.
        String idResult = null;
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("account_token", PreferencesUtils.getSessionID());
        postParams.put("action", "insert");
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL_2(), API_IMAGE_UPLOADER);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        acRestClientAuth.setFileInputStream(inputStream);
        acRestClientAuth.setFileName("image.jpg");
        acRestClientAuth.setFileKey("image");
        // This runs after getACRESTClientAuth has already set the shared headers, so the empty map
        // is the last header map given to the client before the request.
        acRestClientAuth.setHeaders(new HashMap<String, String>());
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        // The id is read from img_id, not from the image_id key the ad image upload reads; any
        // status other than TRANS_OK leaves the result null.
        if (response != null && response.optString("status").equals(ResponseSatusType.TRANS_OK.toString())) {
            idResult = response.optString("img_id");
        }
        return idResult;
    }

    /**
     * The method provide ability to remove profile image
     *
     * @return the response of relative request
     */
    public static ResponseTO removeProfileImage() {
        // Same resource and token as sendProfileImage but with action remove and no file; unlike
        // the upload, this call keeps the shared headers set by getACRESTClientAuth.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("account_token", PreferencesUtils.getSessionID());
        postParams.put("action", "remove");
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL_2(), API_IMAGE_UPLOADER);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static VersionTO getVersion() {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_VERSION);
        acRestClientAuth.setMethod("GET");
        // An empty query map is set explicitly, whereas getBumpOperators sets no GET parameters at
        // all.
        acRestClientAuth.setGetParameters(new HashMap<String, Object>());
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), VersionTO.class) : null;
    }

    // ACCOUNT - Saved ADS
    public static ResponseTO myPagesAccountAddToFavorites(HashMap<String, Object> postParams) {
        // Favourites are added and removed by POST and listed by GET; the list is parsed into
        // ListingDataTO, the same type as the public ad lists.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_SAVE_AD);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static ResponseTO myPagesAccountRemoveFromFavorites(HashMap<String, Object> postParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_DELETE_SAVE_AD);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static ListingDataTO myPagesAccountGetFavoritesAds(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_GET_SAVED_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ListingDataTO.class) : null;
    }

    // ADS
    public static InsertNewAdTO insertNewAd(HashMap<String, Object> postParams) {
        // Ad insertion goes to BASE_HTTPS_URL_2 rather than the HTTPS base that most other calls
        // use.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL_2(), API_INSERT_NEW_AD);
        // These fixed values are written into the caller's own map, so after the call that map
        // holds lang=ru, utf8=yes, source=android and device=smartphone, replacing any entries it
        // had under those keys. A null map throws NullPointerException here, before any request is
        // made.
        postParams.put("lang", "ru");
        postParams.put("utf8", "yes");
        postParams.put("source", "android");
        postParams.put("device", "smartphone");
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), InsertNewAdTO.class) : null;
    }

    /**
     * Lists the account's ads from account_get_list_ads and parses them into AdsListTO, a
     * different type from the ListingDataTO lists below.
     */
    public static AdsListTO getListAds(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_LIST_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), AdsListTO.class) : null;
    }

    /**
     * GET on sync_ad with the caller's query map; the reply is parsed into SyncAdTO.
     */
    public static SyncAdTO getSyncAD(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SYNC_AD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), SyncAdTO.class) : null;
    }

    /**
     * Fetches one ad from view_v2. getAds, getSavedSearchAds and getAllUserAds below all parse
     * into ListingDataTO and differ only in the resource they call.
     */
    public static AdTO getAD(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_GET_AD);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), AdTO.class) : null;
    }

    public static ListingDataTO getAds(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_GET_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ListingDataTO.class) : null;
    }

    public static ListingDataTO getSavedSearchAds(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_GET_SAVED_SEARCH_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ListingDataTO.class) : null;
    }

    public static ListingDataTO getAllUserAds(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_GET_ALL_USER_ADS);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ListingDataTO.class) : null;
    }

    /**
     * The method sends the password of an ad
     */
    public static ResponseTO sendAdPassword(HashMap<String, Object> postParams) {
        // POST to send_passwd with the caller's map as the whole body.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_SEND_AD_PASSWORD);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static ResponseTO accountActivate(HashMap<String, Object> postParams) {
        // Posts the caller's map to account_lost_activation and parses the reply into ResponseTO.
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_ACCOUNT_ACTIVATE);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), ResponseTO.class) : null;
    }

    public static BumpOperatorListTO getBumpOperators() {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_BUMP_OPERATORS);
        // No parameters are set, so the request carries only the shared headers and the resource.
        acRestClientAuth.setMethod("GET");
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), BumpOperatorListTO.class) : null;
    }

    /**
     * The resource is whatever string the caller passes as PAYMENT_TYPE; for example,
     * API_PAYMENT_BY_CARD gives a POST to payment_by_card. Any other string is sent unchanged, and
     * a reply is parsed into PaymentDataTO.
     */
    public static PaymentDataTO getBumpData(HashMap<String, Object> postParams, String PAYMENT_TYPE) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), PAYMENT_TYPE);
        acRestClientAuth.setMethod("POST");
        acRestClientAuth.setPostParameters(postParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), PaymentDataTO.class) : null;
    }

    public static CategoriesTO getCategoriesTree(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_CATEGORIES_TREE);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), CategoriesTO.class) : null;
    }

    public static SuggestCategoriesTO getSuggestCategories(HashMap<String, Object> getParams) {
        // String.replace removes every occurrence of api/ from the HTTPS base, so a base ending in
        // /api/ becomes the same address ending in /. A base without api/ is used unchanged.
        String base = BackendParams.getBASE_HTTPS_URL().replace("api/", "");
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                base, API_SUGGEST_CATEGORIES);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), SuggestCategoriesTO.class) : null;
    }

    /**
     * GET on areas_tree with the caller's query map; the reply is parsed into RegionsTO.
     */
    public static RegionsTO getRegionsTree(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_REGIONS_TREE);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), RegionsTO.class) : null;
    }

    /**
     * Requests the same categories_tree resource as getCategoriesTree and handles the reply the
     * same way; only the caller's query map tells the two uses apart.
     */
    public static CategoriesTO getCategoryParams(HashMap<String, Object> getParams) {
        ACRESTClientAuth acRestClientAuth = getACRESTClientAuth(
                BackendParams.getBASE_HTTPS_URL(), API_CATEGORIES_TREE);
        acRestClientAuth.setMethod("GET");
        acRestClientAuth.setGetParameters(getParams);
        JSONObject response = acRestClientAuth.makeSynchronousRESTCallWithError();
        return response != null ? JsonUtil.getBuilder().fromJson(response.toString(), CategoriesTO.class) : null;
    }
}
