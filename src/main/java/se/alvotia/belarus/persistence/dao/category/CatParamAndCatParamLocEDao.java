/*
 * Inserts a collection of category parameter to parameter localization link rows in one
 * transaction, creating each element as a new row. A null collection does nothing, and the method
 * always returns null.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatParamAndCatParamLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CatParamAndCatParamLocEDao extends GenericDao {

    public static Void addCollection(final Collection<CatParamAndCatParamLocE> refs) throws SQLException {
        if(refs != null) {
            final Dao<CatParamAndCatParamLocE, Long> dao = getCategoryParameterAndCategoryParameterLocDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CatParamAndCatParamLocE ref : refs) {
                        // Each element is created without first checking for an equal row, so
                        // passing the same collection twice stores the links twice.
                        dao.create(ref);
                    }
                    return null;
                }
            });
        }
        return null;
    }

}
