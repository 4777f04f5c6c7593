/*
 * Stores category parameter values as upserts. mergeCollection wraps all values in one
 * transaction. merge finds an existing row through findValue, updates or creates it, then merges
 * each localization through CategoryParameterValueLocEDao. It saves the value-to-localization
 * links through CatParamValueAndCatParamValueLocEDao.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatParamValueAndCatParamValueLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryParameterValueEDao extends GenericDao {
	
	public static Void mergeCollection(final Collection<CategoryParameterValueE> values) throws SQLException {
		if (values == null) return null;
		final Dao<CategoryParameterValueE, Long> dao = getCategoryParameterValueDao();
		runInTransaction(getHelper(), new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				for (CategoryParameterValueE value : values) merge(dao, value);
				return null;
			}
		});
		return null;
	}
	
	private static Void merge(Dao<CategoryParameterValueE, Long> dao, CategoryParameterValueE value) throws SQLException {
		// A value is skipped when it, its valueID or its owning parameter is null. Callers must
		// therefore set categoryParameter before merging.
		if (value == null || value.getValueID() == null || value.getCategoryParameter() == null)  return null;
		CategoryParameterValueE pastValue = findValue(dao, value);
		// The variable switches to the stored instance, so the link rows below point at the
		// persisted value.
		if (pastValue != null) {
			pastValue.update(value);
			dao.update(pastValue);
			value = pastValue;
		} else {
			dao.create(value);
		}
		
		// work with locCategories
		if (value.getLocCategoryParamValues() != null) {
			Collection<CatParamValueAndCatParamValueLocE> collection = new ArrayList<CatParamValueAndCatParamValueLocE>(
				value.getLocCategoryParamValues().size());
			for (CategoryParameterValueLocE loc : value.getLocCategoryParamValues()) {
				loc = CategoryParameterValueLocEDao.merge(loc);
				if (loc != null) {
					CatParamValueAndCatParamValueLocE link = new CatParamValueAndCatParamValueLocE();
					link.setCategoryParamValueLoc(loc);
					link.setCategoryParamValue(value);
					collection.add(link);
				}
			}
			CatParamValueAndCatParamValueLocEDao.addCollection(collection);
		}
		
		return null;
	}
	
	/**
	 * Identifies a value by its owning parameter, valueID and parentValueID. A null parentValueID
	 * is matched with IS NULL, because an equality test against null matches nothing. For example,
	 * value 3 under parent 1 and a top-level value 3 of the same parameter are two separate rows.
	 * queryForFirst returns the first match or null.
	 */
	protected static CategoryParameterValueE findValue(Dao<CategoryParameterValueE, Long> dao, CategoryParameterValueE value) throws SQLException {
		QueryBuilder<CategoryParameterValueE, Long> queryBuilder = dao.queryBuilder();
		if (value.getParentValueID() != null) {
			queryBuilder.where()
				.eq("categoryParameter", value.getCategoryParameter())
				.and().eq("valueID", value.getValueID())
				.and().isNotNull("parentValueID")
				.and().eq("parentValueID", value.getParentValueID());
		} else {
			queryBuilder.where()
				.eq("categoryParameter", value.getCategoryParameter())
				.and().eq("valueID", value.getValueID())
				.and().isNull("parentValueID");
		}
		return dao.queryForFirst(queryBuilder.prepare());
	}

}
