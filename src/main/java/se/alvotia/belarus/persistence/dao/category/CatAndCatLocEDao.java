package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatAndCatLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

/**
 * Bulk insert of category to localization link rows.
 */
public class CatAndCatLocEDao extends GenericDao {

    /**
     * Inserts every link in one transaction with no dedup. A null collection is skipped and the
     * method always returns null.
     */
    public static Void addCollection(final Collection<CatAndCatLocE> refs) throws SQLException {
        if (refs != null) {
            final Dao<CatAndCatLocE, Long> dao = getCategoryAndCategoryLocDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CatAndCatLocE item : refs) {
                        dao.create(item);
                    }
                    return null;
                }
            });
        }
        return null;
    }
}
