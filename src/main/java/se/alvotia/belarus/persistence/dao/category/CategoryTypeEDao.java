/*
 * Stores category types as upserts keyed on category and adType, then cascades. Localizations are
 * merged through CategoryTypeLocEDao and linked through CatTypeAndCatTypeLocEDao. The two
 * parameter lists, list and newad, are merged through CategoryParameterEDao after each parameter
 * and its direct sub-parameters are pointed at the stored type. A second path deletes the types of
 * a category and of its direct child categories, using IDs gathered by a raw join.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatTypeAndCatTypeLocE;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.entity.category.CategoryParameterE;
import se.alvotia.belarus.models.entity.category.CategoryTypeE;
import se.alvotia.belarus.models.entity.category.CategoryTypeLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryTypeEDao extends GenericDao {
	
	public static Void mergeCollection(final Collection<CategoryTypeE> types) throws SQLException {
		if (types == null) return null;
		final Dao<CategoryTypeE, Long> dao = getCategoryTypeDao();
		runInTransaction(getHelper(), new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				for (CategoryTypeE type : types) merge(dao, type);
				return null;
			}
		});
		return null;
	}

	private static Void merge(Dao<CategoryTypeE, Long> dao, CategoryTypeE type) throws SQLException {
		// A type is skipped when it, its adType or its category is null. A category has at most
		// one stored type per adType, because only these two fields form the lookup.
		if (type == null || type.getAdType() == null || type.getCategory() == null)  return null;
		CategoryTypeE pastType = findByTwoFields(dao,
			"category", type.getCategory(),
			"adType", type.getAdType());
		// The variable switches to the stored instance, so the links and parameters below
		// reference the persisted type.
		if (pastType != null) {
			pastType.update(type);
			dao.update(pastType);
			type = pastType;
		} else {
			dao.create(type);
		}
		
		// work with loc categories
		if (type.getLocCategoryTypes() != null) {
			Collection<CatTypeAndCatTypeLocE> collection = new ArrayList<CatTypeAndCatTypeLocE>(
				type.getLocCategoryTypes().size());
			for (CategoryTypeLocE loc : type.getLocCategoryTypes()) {
				loc = CategoryTypeLocEDao.merge(loc);
				if (loc != null) {
					CatTypeAndCatTypeLocE link = new CatTypeAndCatTypeLocE();
					link.setCategoryTypeLoc(loc);
					link.setCategoryType(type);
					collection.add(link);
				}
			}
			CatTypeAndCatTypeLocEDao.addCollection(collection);
		}
		
		//add list
		if (type.getList() != null) {
			// Sub-parameters get the type here as well, because CategoryParameterEDao.merge uses
			// the category type in its lookup but only sets the parent on children. Only one level
			// of sub-parameters is covered.
			for (CategoryParameterE parameter : type.getList()) {
				parameter.setCategoryType(type);
				if (parameter.getSubParameters() != null) {
					for (CategoryParameterE subParameter : parameter.getSubParameters()) 
						subParameter.setCategoryType(type);
				}
			}
			CategoryParameterEDao.mergeCollection(type.getList());
		}
		
		//add newad
		if (type.getNewad() != null) {
			for (CategoryParameterE parameter : type.getNewad()) {
				parameter.setCategoryType(type);
				if (parameter.getSubParameters() != null) {
					for (CategoryParameterE subParameter : parameter.getSubParameters()) 
						subParameter.setCategoryType(type);
				}
			}
			CategoryParameterEDao.mergeCollection(type.getNewad());
		}
		
		return null;
	}
	
	/**
	 * Removes the categoryType rows by ID. Nothing here touches their parameters, localizations or
	 * link rows.
	 */
	public static void deleteCascadeByCategory(CategoryE category) throws SQLException {
		long start = System.currentTimeMillis();
		Collection<Long> typeItems = getTypesIDByCategory(category);
		if (typeItems != null) getCategoryTypeDao().deleteIds(typeItems);
	}
	
	/**
	 * Matches the category itself and its direct children, not grandchildren. For category 5 with
	 * child 7 and grandchild 9, the types of 5 and 7 are returned. Raw rows come back as strings,
	 * so the first column is parsed with Long.valueOf.
	 */
	private static Collection<Long> getTypesIDByCategory(CategoryE category) throws SQLException {
		List<Long> typeItems = new LinkedList<Long>();
		GenericRawResults<String[]> typeIDs =  getCategoryParameterLocDao().queryRaw(
			"select type._id from category as cat inner join categoryType as type on cat._id = type.category " 
			+ "where cat._id = " + category.getId() + " or cat.parentCategory = " + category.getId());
		for (String[] rawRow : typeIDs.getResults()) typeItems.add(Long.valueOf(rawRow[0]));
		return typeItems;
	}
	
}
