/*
 * Keeps at most one stored ModifiedStateE per type, either tied to an account or general with no
 * account, by updating a matching row in place or creating a new one. The single-argument merge
 * wraps the two-argument merge in a transaction from GenericDao. The lookups
 * getItemByAccountAndType and getItemByType find the existing row. deleteItemByType removes only
 * the general rows of a type.
 */
package se.alvotia.belarus.persistence.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AccountE;
import se.alvotia.belarus.models.entity.ModifiedStateE;
import se.alvotia.belarus.models.enums.ModifiedStateType;

public class ModifiedStateEDao extends GenericDao {

    public static void merge(final ModifiedStateE item) throws SQLException {
        // The transaction groups the lookup and the following update or create into one unit of
        // work.
        runInTransaction(getHelper(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                merge(getModifyStateDao(), item);
                return null;
            }
        });
    }

    public static void updateItem(ModifiedStateE item) throws SQLException {
        getModifyStateDao().update(item);
    }

    public static void merge(Dao<ModifiedStateE, Long> dao, ModifiedStateE modifiedState) throws SQLException {
        // A null item or a null type makes the whole call a no-op, because the type is part of
        // every lookup key.
        if (modifiedState != null && modifiedState.getType() != null) {
            ModifiedStateE oldModifyState = null;

            // The account decides the lookup: with an account, only that account's row of the type
            // matches; without one, only a row whose account column is null matches.
            if (modifiedState.getAccount() != null) {
                oldModifyState = getItemByAccountAndType(modifiedState.getAccount(), modifiedState.getType());
            } else {
                oldModifyState = getItemByType(modifiedState.getType());
            }

            // An existing row takes the incoming fields through update and keeps its own id, so
            // repeated merges of the same key never add rows.
            if (oldModifyState != null) {
                oldModifyState.update(modifiedState);
                dao.update(oldModifyState);
            } else {
                dao.create(modifiedState);
            }
        }
    }

    /**
     * Select item from db by account and type
     */
    public static ModifiedStateE getItemByAccountAndType(AccountE accountE, ModifiedStateType modifyStateType) throws SQLException {
        Dao<ModifiedStateE, Long> dao = getModifyStateDao();
        QueryBuilder<ModifiedStateE, Long> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("account", accountE).and().eq("type", modifyStateType);
        PreparedQuery<ModifiedStateE> preparedQuery = queryBuilder.prepare();
        // queryForFirst returns null when no row matches; if duplicates exist, only the first row
        // is returned.
        return dao.queryForFirst(preparedQuery);
    }

    /**
     * Get general item (not bound to an account) by type
     */
    public static ModifiedStateE getItemByType(ModifiedStateType modifyStateType) throws SQLException {
        Dao<ModifiedStateE, Long> dao = getModifyStateDao();
        QueryBuilder<ModifiedStateE, Long> queryBuilder = dao.queryBuilder();
        queryBuilder.where().isNull("account").and().eq("type", modifyStateType);
        PreparedQuery<ModifiedStateE> preparedQuery = queryBuilder.prepare();
        return dao.queryForFirst(preparedQuery);
    }

    public static void deleteItemByType(ModifiedStateType modifyStateType) throws SQLException {
        Dao<ModifiedStateE, Long> busDao = getModifyStateDao();
        DeleteBuilder<ModifiedStateE, Long> deleteBuilder = busDao.deleteBuilder();
        // Rows bound to an account are left in place, because the account column must be null to
        // match.
        deleteBuilder.where().isNull("account").and().eq("type", modifyStateType);
        busDao.delete(deleteBuilder.prepare());
    }
}
