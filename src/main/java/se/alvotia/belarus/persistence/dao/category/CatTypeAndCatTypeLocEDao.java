/*
 * Inserts a collection of category type to type localization link rows in one transaction, with
 * one create call per element and no duplicate check. A null collection does nothing, and null is
 * always returned.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatTypeAndCatTypeLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CatTypeAndCatTypeLocEDao extends GenericDao {

    public static Void addCollection(final Collection<CatTypeAndCatTypeLocE> refs) throws SQLException {
        if(refs != null) {
            final Dao<CatTypeAndCatTypeLocE, Long> dao = getCategoryTypeAndCategoryTypeLocDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CatTypeAndCatTypeLocE item : refs) {
                        // Every element becomes a new row; nothing is updated or skipped.
                        dao.create(item);
                    }
                    return null;
                }
            });
        }
        return null;
    }

}
