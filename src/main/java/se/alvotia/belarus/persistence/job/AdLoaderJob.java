/*
 * Loads one ad from the server for viewing or editing, optionally after asking the server whether
 * the current session may access it. The constructor reads identifiers from a Bundle, either from
 * a DataForDeleteOrEdit parcel, which turns on edit mode, or from plain keys. execute runs
 * checkRights and then uploadAd and keeps the converted AdE in result. update hands result to
 * updateCallback, and failed responses go to errorCallback.
 */
package se.alvotia.belarus.persistence.job;

import android.os.Bundle;

import java.sql.SQLException;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.to.AdTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.PreferencesUtils;

public class AdLoaderJob extends Job {

    private static final String TAG = AdLoaderJob.class.getSimpleName();

    private String token;
    private Long adID;
    private Long adListID;
    private long adCatId;
    private boolean isEditMode = false;
    private AdE result;
    private Boolean isNeedCheck;
    private Long actionID;
    private Status adStatus;
    private SCallback errorCallback;
    private boolean isFromMyAds;

    public AdLoaderJob(Bundle adIds, SCallback updateCallback, SCallback dataCallback, SCallback errorCallback) {
        super (null, updateCallback, dataCallback);
        // The error callback is kept in its own field, separate from the two callbacks passed to
        // the base class.
        this.errorCallback = errorCallback;
        if (adIds != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit = adIds.getParcelable("key_data_for_delete_or_edit");
            if (dataForDeleteOrEdit != null) {
                adID = dataForDeleteOrEdit.getAdID();
                adListID = dataForDeleteOrEdit.getAdListID();
                actionID = dataForDeleteOrEdit.getActionID();
                adStatus = dataForDeleteOrEdit.getAdStatus();
                isEditMode = true;
            } else {
                // Bundle.getLong returns 0 for a missing key. An adListID of 0 therefore counts as
                // having no server id, and the local "R" form is used later.
                adID = adIds.getLong("ad_id");
                adListID = adIds.getLong("ad_list_id");
            }
            // -1 marks "no category", and the cg parameter is then left out of the request.
            adCatId = adIds.getLong("category", -1);
            token = adIds.getString("account_token");
            isFromMyAds = adIds.getBoolean("key_is_from_my_ads");
            // getBoolean yields false when the key is missing, which skips the rights check.
            // Without a bundle the field stays null and the check does run.
            isNeedCheck = adIds.getBoolean("key_is_need_check");
        }
    }

    @Override
    public void execute() {
        // null or true means the rights check runs first, and the ad is loaded only if the server
        // allows it.
        if (isNeedCheck == null || isNeedCheck) {
            if (checkRights(token, actionID, adID, adListID)) {
                result = uploadAd(adID, adListID);
            }
        } else {
            result = uploadAd(adID, adListID);
        }
    }

    private boolean checkRights(String token, Long actionID, Long adLocalID, Long adServerID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_token", PreferencesUtils.getSessionID());
        // The server id is used when it is nonzero and the ad is not refused. Otherwise the local
        // form is built: for local id 12 and action 3 it is "R12_3".
        if ((adServerID != null && adServerID != 0) && (adStatus == null || (adStatus != null && adStatus != Status.refused))) {
            params.put("ad_id", adServerID);
        } else {
            params.put("ad_id", "R" + adLocalID + "_" + actionID);
        }
        ResponseTO checkRightResponse = ACBlocketConnection.checkRights(params);
        // Only TRANS_OK counts as allowed. A null response is also passed to showError, so the
        // error callback can receive null.
        if (checkRightResponse != null && checkRightResponse.getStatus() != null && checkRightResponse.getStatus().equals(ResponseSatusType.TRANS_OK)) {
            return true;
        } else {
            showError(checkRightResponse);
            return false;
        }
    }

    private AdE uploadAd(Long adLocalID, Long adServerID) {
        HashMap<String, Object> params = getParams();
        if ((adServerID != null && adServerID != 0) && (adStatus == null || (adStatus != null && adStatus != Status.refused))) {
            params.put("ad_id", adServerID);
        } else {
            // Unlike the rights check, the local reference here has no action suffix: local id 12
            // gives "R12".
            params.put("ad_id", "R" + adLocalID);
        }
        if (adCatId != -1) {
            params.put("cg", adCatId);
        }
        if (isEditMode) {
            params.put("action", "edit_ad");
        }
        showLog("load ad");
        AdTO ad = ACBlocketConnection.getAD(params);
        try {
            if (ad != null && ad.getStatus() != null && ad.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                showLog("convert ad");
                // Conversion runs only on a TRANS_OK response. Every other response is sent to the
                // error callback and the method returns null.
                return AdConverter.getAd(null, ad, false);
            } else {
                showError(ad);
            }
        } catch (SQLException e) {
            // A conversion failure is only printed. result becomes null and the error callback is
            // not called.
            e.printStackTrace();
        }

        return null;
    }

    private HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The session token is added only when signed in, so anonymous users request the ad
        // without it.
        if (PreferencesUtils.isSignIn()) {
            params.put("account_token", PreferencesUtils.getSessionID());
        }
        return params;
    }

    private void showLog(String step) {
        showLog(TAG, step);
    }

    @Override
    public void update() {
        if (updateCallback != null) {
            // result is null whenever the check or the load failed, so the callback must handle
            // null.
            updateCallback.run(result);
        }
    }

    private void showError(ResponseTO result) {
        if (errorCallback != null) {
            errorCallback.run(result);
        }
    }
}
