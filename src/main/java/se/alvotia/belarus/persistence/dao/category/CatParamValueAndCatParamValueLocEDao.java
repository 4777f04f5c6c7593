/*
 * Inserts a collection of parameter value to value localization link rows in one transaction,
 * creating each element as a new row without looking for existing ones. A null collection is
 * ignored, and the result is always null.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatParamValueAndCatParamValueLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CatParamValueAndCatParamValueLocEDao extends GenericDao {

    public static Void addCollection(final Collection<CatParamValueAndCatParamValueLocE> refs) throws SQLException {
        if(refs != null) {
            final Dao<CatParamValueAndCatParamValueLocE, Long> dao = getCategoryParamValueAndCategoryParamValueLocDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CatParamValueAndCatParamValueLocE item : refs) {
                        // All inserts share the transaction, so an SQLException from one create
                        // reaches the caller through runInTransaction.
                        dao.create(item);
                    }
                    return null;
                }
            });
        }
        return null;
    }

}
