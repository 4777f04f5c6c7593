/*
 * Signs an account in with the email and password held in the job params, then fetches that
 * account's details with the returned session id. execute blocks until the login call ends, and on
 * success it hands the login body to getUserInfo. getUserInfo saves identifiers and profile fields
 * to preferences and the local account store, or clears them when no account info comes back. Both
 * methods write the inherited response field, so it ends up holding the account info with
 * TRANS_OK, or a TRANS_ERROR result.
 */
package se.alvotia.belarus.persistence.job;

import by.zalrezo.analytics.FirebaseAnalytics;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.re.auth.http.entity.AccountLoginError;
import by.zalrezo.re.auth.http.entity.AccountLoginResponse;

import java.sql.SQLException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.alvotia.belarus.http.SharedHttpService;
import se.alvotia.belarus.messaging.ObjectLocator;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.convertor.UserAccountConverter;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.to.AccountInfoTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class AccountLoginJob extends Job {

    public AccountLoginJob(HashMap<String, Object> params, SCallback callback) {
        this(params, null, callback);
    }

    public AccountLoginJob(HashMap<String, Object> params, SCallback stateCallback, SCallback response) {
        super(params, stateCallback, response);
    }

    @Override
    public void execute() {
        Object emailObj = params.get("email");
        // A missing email is not rejected; it is sent as an empty string.
        String email = (emailObj == null) ? "" : emailObj.toString();

        Object passwordObj = params.get("passwd");
        // The "passwd" key wins, and "password" is read only when "passwd" is absent or maps to
        // null.
        if (passwordObj == null) passwordObj = params.get("password");

        String password = (passwordObj != null) ? passwordObj.toString() : "";

        try {
            // blockingGet makes the job synchronous, so execute returns only after the login call
            // and the nested account-info call inside getUserInfo have finished.
            SharedHttpService.Companion.accountLogin(email, password)
                    .doOnSuccess((Response<AccountLoginResponse> response) -> {
                        if (response.isSuccessful()) {
                            // This must run before the analytics ids are set, because getUserInfo
                            // is what saves the account id that the next two lines read back.
                            getUserInfo(response.body());
                            SPTAnalyticsUtils.INSTANCE.setUserId(PreferencesUtils.getAccountID());
                            PulseAnalyticsAndroid.INSTANCE.setUserId(PreferencesUtils.getAccountID());
                            ObjectLocator.getInstance().provideInitializeMessaging().login();
                        } else {
                            // If there is no error body, or it cannot be converted, response keeps
                            // whatever value it held before this call.
                            ResponseBody bodyError = response.errorBody();
                            if (bodyError != null) {
                                AccountLoginError convertedError = SharedHttpService.Companion.convertLoginError(bodyError);
                                if (convertedError != null) {
                                    this.response = new ResponseTO();
                                    this.response.setStatus(ResponseSatusType.TRANS_ERROR);
                                    // The result carries only the server's error code and no
                                    // message text.
                                    this.response.setError(convertedError.getCode());
                                }
                            }
                        }
                    })
                    .doOnError(e -> {
                        // After this, blockingGet rethrows the failure and the catch below only
                        // prints it, so this status is the caller's only sign of a transport
                        // error.
                        this.response = new ResponseTO();
                        this.response.setStatus(ResponseSatusType.TRANS_ERROR);
                    })
                    .blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserInfo(AccountLoginResponse response) {

        if(response == null) return;
        try {
            // blockingFirst(null) yields null when the stream completes empty; if the call throws,
            // the exception is printed and response keeps its earlier value.
            ResponseTO accountInfoResponse = (ResponseTO) SharedHttpService.Companion.getAccountInfo(response.getSessionId()).blockingFirst(null);
            this.response = accountInfoResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.response == null) {
            // With no account info, the stored account id, session id and token are reset to 0 and
            // empty strings.
            PreferencesUtils.saveAccountID(0L);
            PreferencesUtils.saveSessionID("");
            PreferencesUtils.saveJWT("");
        } else {
            this.response.setStatus(ResponseSatusType.TRANS_OK);
            // The cast relies on the account-info call returning an AccountInfoTO.
            AccountInfoTO accountInfo = (AccountInfoTO) this.response;
            PreferencesUtils.saveAccountID(accountInfo.getAccountID());
            PreferencesUtils.saveSessionID(response.getSessionId());
            PreferencesUtils.saveJWT(response.getJwt());
            PreferencesUtils.saveObjectToSharedPreferences("name", accountInfo.getName());
            PreferencesUtils.saveObjectToSharedPreferences("email", accountInfo.getEmail());
            // Stored as a boolean that is true only for "1"; for example "0" or a null string
            // gives false.
            PreferencesUtils.saveObjectToSharedPreferences("company_ad", "1".equals(accountInfo.getIsCompanyAdStr()));
            // The image URL is built for the photo id, and its default path segment is swapped for
            // the gallery one.
            PreferencesUtils.saveObjectToSharedPreferences("profile_image", AdImageConverter.getImageUrl(accountInfo.getPhotoID()).replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath()));
            FirebaseAnalytics.INSTANCE.login(accountInfo.getAccountID().toString(), accountInfo.getEmail());
            try {
                // A database failure is only printed, after the preferences above have already
                // been saved.
                UserAccountEDao.merge(UserAccountConverter.getAccount((AccountInfoTO) this.response));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
