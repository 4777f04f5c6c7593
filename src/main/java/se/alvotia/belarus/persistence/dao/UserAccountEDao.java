/*
 * Stores user account data and keeps its manage-email child rows in step with the incoming
 * collection. merge looks up the stored row by account_id and updates or creates it. It then
 * points each child at the stored account, merges the children, and deletes this account's
 * children that were not part of the merge, all inside one transaction. getItemByAccountID builds
 * the entity from the account held in AccountPreferencesAndroid, and logout empties the user
 * account table.
 */
package se.alvotia.belarus.persistence.dao;

import by.zalrezo.account.storage.AccountPreferencesAndroid;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.convertor.UserAccountConverter;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;

public class UserAccountEDao extends GenericDao {

    public static UserAccountE getItemByAccountID(final Long accountID) throws SQLException {
        // The result comes from converting the account currently held by
        // AccountPreferencesAndroid.INSTANCE, not from a database query.
        return UserAccountConverter.getAccount(AccountPreferencesAndroid.INSTANCE.getAccount());
    }

    /**
     * Returns true only when a new row was created; it returns false after an update, and also
     * when data or its account id is null.
     */
    public static Boolean merge(final UserAccountE data) throws SQLException {
        Boolean isCreated = false;
        if (data != null && data.getAccountID() != null) {
            final Dao<UserAccountE, Long> dao = getUserAccountDao();
            isCreated = runInTransaction(getHelper(), new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    boolean isCreated = false;
                    UserAccountE userAccount = findByField(dao, "account_id", data.getAccountID());
                    if (userAccount != null) {
                        userAccount.update(data);
                        dao.update(userAccount);
                        isCreated = false;
                    } else {
                        // With no stored match, the incoming object itself is persisted, so after
                        // create it carries the generated id used as the children's foreign key.
                        userAccount = data;
                        dao.create(userAccount);
                        isCreated = true;
                    }
                    if (userAccount.getAccountManageEmailCollection() != null) {
                        for (UserAccountManageEmailE manageEmail : userAccount.getAccountManageEmailCollection()) {
                            // Children must reference the stored account row before their merge,
                            // because UserAccountManageEmailEDao looks them up by the userAccount
                            // id.
                            manageEmail.setUserAccount(userAccount);
                        }

                        List<Integer> mergedItems = new ArrayList<Integer>();
                        mergedItems.addAll(UserAccountManageEmailEDao.mergeCollection(userAccount.getAccountManageEmailCollection()));
                        // Runs after the merge so the kept ids are known: with merged ids [3, 5],
                        // every email row of this account whose _id is neither 3 nor 5 is deleted.
                        UserAccountManageEmailEDao.deleteItems(userAccount, mergedItems);
                    }
                    return isCreated;
                }
            });
        }
        return isCreated;
    }

    public static void logout() {
        try {
            // Removes every row of the user account table; an SQLException is printed and not
            // passed on to the caller.
            TableUtils.clearTable(getUserAccountDao().getConnectionSource(), UserAccountE.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
