/*
 * Wraps a database lookup of a user's manage-email entries in an Observable that emits one list
 * when subscribed.
 */
package se.alvotia.belarus.models.mvp_model;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.sql.SQLException;
import java.util.ArrayList;

import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
import se.alvotia.belarus.persistence.dao.UserAccountManageEmailEDao;
import se.alvotia.belarus.utils.PreferencesUtils;

public class GetAccountManageEmailData {

    public Observable readAccountManageEmailDataFromDB(Long accountID) {

        return Observable.just(accountID)
                .map(new Function<Long, ArrayList<UserAccountManageEmailE>>() {
                    @Override
                    public ArrayList<UserAccountManageEmailE> apply(Long accountID) {
                        try {
                            // The query uses the account ID from PreferencesUtils, not the value
                            // carried by the stream, and the cast requires the DAO to return an
                            // ArrayList or a ClassCastException is thrown.
                            ArrayList<UserAccountManageEmailE> userManageEmailData = (ArrayList<UserAccountManageEmailE>) UserAccountManageEmailEDao.getUserManageEmailDataByAccountID(PreferencesUtils.getAccountID());
                            if (userManageEmailData != null) {

                                return userManageEmailData;
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // Null results and SQL errors both yield an empty list.
                        return new ArrayList<>();
                    }
                });
    }
}
