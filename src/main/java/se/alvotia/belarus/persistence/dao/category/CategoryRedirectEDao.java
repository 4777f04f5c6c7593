/*
 * Stores redirect categories as upserts in one transaction, keyed on redirectCategoryID. An
 * existing row with that ID is updated from the incoming object; otherwise the incoming object is
 * created. No related rows are merged.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CategoryRedirectE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryRedirectEDao extends GenericDao {
	
	public static Void mergeCollection(final Collection<CategoryRedirectE> redirectCategories) throws SQLException {
		if (redirectCategories == null) return null;
		final Dao<CategoryRedirectE, Long> dao = getCategoryRedirectDao();
		runInTransaction(getHelper(), new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Entries are not null-checked: a null entry throws, and the exception leaves
				// runInTransaction.
				for (CategoryRedirectE redirectCategory : redirectCategories) {
					CategoryRedirectE pastRedirectCategory = findByField(dao, "redirectCategoryID", redirectCategory.getRedirectCategoryID());
					if (pastRedirectCategory != null) {
						pastRedirectCategory.update(redirectCategory);
						dao.update(pastRedirectCategory);
					} else {
						dao.create(redirectCategory);
					}
				}
				return null;
			}
		});
		return null;
	}

}
