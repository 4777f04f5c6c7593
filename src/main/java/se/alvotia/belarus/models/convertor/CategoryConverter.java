/*
 * Turns category transfer objects into a tree of category entities, numbering siblings by
 * position, picking an icon for each category and putting a synthetic "all" entry first in every
 * subcategory list. getCategories and getCategory call each other recursively, and every entity
 * they build at any depth is stored by ID in the static categoriesMap. convertCategories resolves
 * second-level redirect IDs against that map only after the whole tree exists.
 * convertCategoriesWithTypes is a separate, flat path that copies only IDs and category types.
 */
package se.alvotia.belarus.models.convertor;

import com.joanzapata.iconify.Iconify;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.entity.category.CategoryLocE;
import se.alvotia.belarus.models.entity.category.CategoryRedirectE;
import se.alvotia.belarus.models.entity.category.CategoryTypeE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.to.category.CategoryTO;
import se.alvotia.belarus.models.to.category.CategoryTypeTO;

public class CategoryConverter {

    /**
     * Maps an ID to the entity last built for it, so a repeated ID overwrites the earlier entry.
     * Nothing in this class removes entries, so redirects can also resolve to entities from an
     * earlier call.
     */
    private static Map<Long, CategoryE> categoriesMap = new HashMap<>();

    /***
     * This method convert Collection of CategoryTO objects to Collection of CategoryE objects
     */
    public static Collection<CategoryE> convertCategories(Collection<CategoryTO> categories, Lang locale) {
        // Resolving redirects in a second pass lets a subcategory point to a category that appears
        // later in the input. Only the direct subcategories of top-level entities are checked.
        Collection<CategoryE> categoriesEntities = getCategories(categories, locale);
        for (CategoryE category : categoriesEntities) {
            if (category.getSubCategories() == null) {
                continue;
            }
            for (CategoryE subCategory : category.getSubCategories()) {
                Long redirectCategoryID = subCategory.getRedirectCategoryID();
                if (redirectCategoryID == null || !categoriesMap.containsKey(redirectCategoryID)) {
                    continue;
                }
                CategoryRedirectE redirect = new CategoryRedirectE();
                redirect.setRedirectCategoryID(redirectCategoryID);
                redirect.setRedirectCategory(categoriesMap.get(redirectCategoryID));

                Collection<CategoryRedirectE> redirects;
                if (subCategory.getRedirectCategories() == null) {
                    redirects = new ArrayList<>();
                } else {
                    redirects = subCategory.getRedirectCategories();
                }
                redirects.add(redirect);
                subCategory.setRedirectCategories(redirects);
            }
        }

        return categoriesEntities;
    }

    /**
     * Numbers each sibling list from 0, e.g. three categories get 0, 1 and 2, and the synthetic
     * "all" entry is always 0 in its list. An entity is registered only after getCategory returns,
     * so children enter the map before their parent.
     */
    public static Collection<CategoryE> getCategories(Collection<CategoryTO> categories, Lang locale) {
        Collection<CategoryE> categoriesEntities = new ArrayList<>();

        long orderNumber = 0;
        // each category
        for (CategoryTO category : categories) {
            CategoryE categoryEntity = getCategory(category, orderNumber, locale);
            categoriesMap.put(category.getId(), categoryEntity);
            // add category
            categoriesEntities.add(categoryEntity);
            orderNumber++;
        }

        return categoriesEntities;
    }

    private static CategoryE getCategory(CategoryTO category, long orderNumber, Lang locale) {

        CategoryE categoryE = new CategoryE();
        // category ID
        categoryE.setCategoryID(category.getId());
        categoryE.setOrder(orderNumber);
        categoryE.setVersion(category.getVersion());
        categoryE.setRedirectCategoryID(category.getRedirect());

        // icon
        if (category.getId() < 0) {
            // Negative IDs come from the synthetic "all" entries, e.g. -12 under category 12, and
            // these always get the fa_dot resource.
            categoryE.setIconSymbol(MApplication.getInstance().getString(R.string.fa_dot));
        } else {
            StringBuilder iconSymbol = new StringBuilder();
            iconSymbol.append("cat").append(category.getId());
            // Other categories use the Iconify key "cat" plus the ID, e.g. "cat12". A known key is
            // stored in braces as "{cat12}" for Iconify text markup, and an unknown one falls back
            // to fa_dot.
            if (Iconify.findIconForKey(iconSymbol.toString()) == null) {
                categoryE.setIconSymbol(MApplication.getInstance().getString(R.string.fa_dot));
            } else {
                iconSymbol.insert(0, "{");
                iconSymbol.append("}");
                categoryE.setIconSymbol(iconSymbol.toString());
            }
        }

        // add category loc
        categoryE.setLocCategories(new ArrayList<>());
        categoryE.getLocCategories().add(getCategoryLoc(categoryE, category.getName(), locale));


        // add all-category as subCategory
        if (category.getSubCategories() != null) {

            // The synthetic entry is named from all_categories plus the parent name in
            // parentheses. It takes the negated parent ID, which sends it down the dot-icon branch
            // whenever the parent ID is positive.
            CategoryTO allSubCategories = new CategoryTO();
            allSubCategories.setName(MApplication.getInstance().getString(R.string.all_categories) + " (" + category.getName() + ")");
            allSubCategories.setId(category.getId() * -1);
            allSubCategories.setParent(category.getId());

            // Placed first, the entry gets order 0 and the real subcategories get 1 onward. The
            // recursion gives each deeper parent its own "all" entry.
            Collection<CategoryTO> allCategories = new ArrayList<>(category.getSubCategories().size() + 1);
            allCategories.add(allSubCategories);
            allCategories.addAll(category.getSubCategories());

            categoryE.setSubCategories(getCategories(allCategories, locale));
        }

        return categoryE;
    }

    private static CategoryLocE getCategoryLoc(CategoryE category, String name, Lang locale) {
        CategoryLocE categoryLoc = new CategoryLocE();
        categoryLoc.setName(name);
        categoryLoc.setLocale(locale);
        return categoryLoc;
    }

    /***
     * This function converts Collection of CategoryTO objects to CategoryE objects with their category types
     */
    public static Collection<CategoryE> convertCategoriesWithTypes(Collection<CategoryTO> categories, Lang locale) {

        // Flattens one level: each category's direct subcategories come first, then the category
        // itself, e.g. A with A1 and A2, then B, yields A1, A2, A, B. No synthetic entries are
        // added, the map is not touched and deeper levels are skipped.
        Collection<CategoryE> categoryEntities = new ArrayList<>();

        for (CategoryTO category : categories) {
            // add all subcategories
            if (category.getSubCategories() != null) {
                for (CategoryTO subCategory : category.getSubCategories()) {
                    categoryEntities.add(getCategoryWithTypes(subCategory, locale));
                }
            }
            // add category
            categoryEntities.add(getCategoryWithTypes(category, locale));
        }

        return categoryEntities;
    }

    /**
     * Only the ID and the types are set. Types are numbered from 0 in input order and are
     * converted, with their parameter lists, by CategoryTypeConverter.
     */
    private static CategoryE getCategoryWithTypes(CategoryTO category, Lang locale) {

        CategoryE categoryEntity = new CategoryE();

        categoryEntity.setCategoryID(category.getId());

        if (category.getTypes() != null) {
            Collection<CategoryTypeE> categoryTypes = new ArrayList<>(category.getTypes().size());
            long orderNumber = 0;
            // each category type
            for (CategoryTypeTO categoryType : category.getTypes()) {
                // add category type
                categoryTypes.add(CategoryTypeConverter.convertCategoryType(categoryType, orderNumber, locale));
                orderNumber++;
            }

            categoryEntity.setCategoryTypes(categoryTypes);
        }

        return categoryEntity;
    }


}
