/*
 * Fetches the signed-in account's details from the server, converts them into a UserAccountE,
 * saves its profile photo URL in preferences and merges the account into the database. execute
 * gets the response through sendRequest and stores through saveDataToDB. Both are protected, so a
 * subclass can change the request or the storage while keeping the flow. The response is kept in
 * the inherited response field.
 */
package se.alvotia.belarus.persistence.job;

import java.sql.SQLException;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.convertor.UserAccountConverter;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.models.to.AccountInfoTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.utils.PreferencesUtils;

public class AccountInfoJob extends Job {

    protected static final String TAG = "account_info_job";

    public AccountInfoJob(HashMap<String, Object> params, SCallback updateCallback) {
        super(params, updateCallback);
    }

    public AccountInfoJob(HashMap<String, Object> params, SCallback updateCallback, SCallback errorCallback) {
        super(params, updateCallback, errorCallback);
    }

    @Override
    public void execute() {
        // загрузка
        showLog(TAG, "Upload data");
        response = sendRequest(params);
        if (response != null) {
            UserAccountE userAccount;
            try {
                // конвертация
                showLog(TAG, "Convert data");
                // Any response type other than AccountInfoTO makes this cast throw
                // ClassCastException, which the SQLException handler below does not catch.
                AccountInfoTO data = (AccountInfoTO) response;
                userAccount = UserAccountConverter.getAccount(data);

                // The photo URL is saved in its gallery size: the default image path segment is
                // swapped for the gallery one.
                PreferencesUtils.saveObjectToSharedPreferences("profile_image", AdImageConverter.getImageUrl(userAccount.getPhotoID()).replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath()));

                // запись в БД
                showLog(TAG, "Save data in DB");
                saveDataToDB(userAccount);
            } catch (SQLException e) {
                // Database failures are only printed, and no error callback is invoked.
                e.printStackTrace();
            }
        }
    }

    protected ResponseTO sendRequest(HashMap<String, Object> params) {
        return ACBlocketConnection.myPagesAccountInfo(params);
    }

    protected boolean saveDataToDB(UserAccountE data) throws SQLException {
        return UserAccountEDao.merge(data);
    }
}
