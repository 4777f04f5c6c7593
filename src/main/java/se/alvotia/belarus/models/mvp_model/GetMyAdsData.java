/*
 * Returns an Observable that, once subscribed, queries the local database for the saved account's
 * ads with a given status and emits the resulting Cursor.
 */
package se.alvotia.belarus.models.mvp_model;

import android.database.Cursor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.sql.SQLException;

import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.persistence.dao.AdEDao;
import se.alvotia.belarus.utils.PreferencesUtils;

public class GetMyAdsData {

    public Observable readMyAdsDataFromDB(Long accountID, Status status) {

        return Observable.just(new Data(accountID, status))
                .map(new Function<Data, Cursor>() {
                    @Override
                    public Cursor apply(Data data) {
                        Cursor cursor = null;
                        try {
                            // Only the status comes from Data; the account ID is read from
                            // PreferencesUtils at subscription time.
                            cursor = AdEDao.getCursorForAllItemsByAdStatus(PreferencesUtils.getAccountID(), data.status);
                            if (cursor != null) {
                                // getCount is called for its side effect: it makes the Android
                                // cursor run its query and fill its window here, inside map,
                                // rather than later on the thread that reads it.
                                cursor.getCount();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return cursor;
                    }
                });
    }

    private class Data {
        Long accountID;
        Status status;

        public Data(Long accountID, Status status) {
            this.accountID = accountID;
            this.status = status;
        }
    }
}
