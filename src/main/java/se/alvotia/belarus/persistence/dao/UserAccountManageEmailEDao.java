/*
 * Merges and queries the manage-email rows that belong to a user account. mergeCollection updates
 * or creates each row, matching it on the pair userAccount id and parameterID, and returns the ids
 * it kept. deleteItems uses those ids to remove the account's remaining rows.
 * getUserManageEmailDataByAccountID loads every row of the account that UserAccountEDao resolves.
 */
package se.alvotia.belarus.persistence.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;

public class UserAccountManageEmailEDao extends GenericDao {

    /**
     * Returns an empty list for null input; otherwise it returns one id per element, in iteration
     * order, with all elements handled in one transaction.
     */
    public static List<Integer> mergeCollection(final Collection<UserAccountManageEmailE> data) throws SQLException {
        final List ids = new ArrayList<Integer>();
        if (data != null) {
            final Dao<UserAccountManageEmailE, Long> dao = getUserAccountManageEmailDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (UserAccountManageEmailE item : data) {
                        // Each item must already reference a user account, since its id is read
                        // here; the pair userAccount and parameterID identifies a row.
                        UserAccountManageEmailE itemObj = findByTwoFields(dao, "userAccount", item.getUserAccount().getId(), "parameterID", item.getParameterID());
                        if (itemObj != null) {
                            itemObj.update(item);
                            dao.update(itemObj);
                        } else {
                            itemObj = item;
                            dao.create(itemObj);
                        }
                        // The stored row's id is collected both for an update and for a create, so
                        // the caller can delete everything else.
                        ids.add(itemObj.getId());
                    }
                    return null;
                }
            });
        }
        return ids;
    }

    public static void deleteItems(UserAccountE userAccount, List<Integer> notIdItems) throws SQLException {
        Dao<UserAccountManageEmailE, Long> busDao = getUserAccountManageEmailDao();
        DeleteBuilder<UserAccountManageEmailE, Long> deleteBuilder = busDao.deleteBuilder();
        // Deletes this account's rows whose _id is not in notIdItems, which leaves exactly the
        // rows that were just merged.
        deleteBuilder.where().eq("userAccount", userAccount).and().notIn("_id", notIdItems);
        busDao.delete(deleteBuilder.prepare());
    }

    public static Collection<UserAccountManageEmailE> getUserManageEmailDataByAccountID(Long accountID) throws SQLException {
        // The account comes from UserAccountEDao.getItemByAccountID, and the query returns every
        // email row that references it.
        UserAccountE userAccount = UserAccountEDao.getItemByAccountID(accountID);
        Dao<UserAccountManageEmailE, Long> dao = getUserAccountManageEmailDao();
        QueryBuilder<UserAccountManageEmailE, Long> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("userAccount", userAccount);
        PreparedQuery<UserAccountManageEmailE> preparedQuery = queryBuilder.prepare();
        return dao.query(preparedQuery);
    }
}
