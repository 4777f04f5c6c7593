/*
 * Converts one category type transfer object into its entity. It sets the ad type from the type
 * ID, the no-price flag, the caller's order and a localized title pair. It also fills up to two
 * parameter lists through CategoryParameterConverter: one tagged LIST and one tagged NEWAD for ad
 * insertion. CategoryConverter calls it once per type with a positional order.
 */
package se.alvotia.belarus.models.convertor;

import java.util.ArrayList;
import java.util.Collection;

import se.alvotia.belarus.models.entity.category.CategoryTypeE;
import se.alvotia.belarus.models.entity.category.CategoryTypeLocE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.to.category.CategoryTypeTO;

public class CategoryTypeConverter {

    public static CategoryTypeE convertCategoryType(CategoryTypeTO categoryTypeTO, long categoryTypeOrder, Lang locale) {
        CategoryTypeE categoryTypeEntity = new CategoryTypeE();
        categoryTypeEntity.setAdType(AdType.getAdTypeByType(categoryTypeTO.getTypeID()));
        categoryTypeEntity.setNoPriceParam(categoryTypeTO.getNoPriceParam());
        categoryTypeEntity.setOrder(categoryTypeOrder);

        categoryTypeEntity.setLocCategoryTypes(getLocCategoryTypes(categoryTypeTO, locale));

        // if categoryTypeTO contains the list of parameters
        // fill the list of CategoryParameterE
        if (categoryTypeTO.getParameters() != null) {
            // The two lists are converted in separate calls, and each call clears
            // CategoryParameterConverter's static parent map before returning. This keeps parents
            // gathered for the LIST set from picking up children of the NEWAD set. An absent list
            // leaves its field unset.
            categoryTypeEntity.setList(CategoryParameterConverter.convertCategoryParameters(categoryTypeTO.getParameters(), CategoryParameterType.LIST, locale));
        }
        // if categoryTypeTO contains the list of parameters for Ad inserting
        if (categoryTypeTO.getParametersIA() != null) {
            categoryTypeEntity.setNewad(CategoryParameterConverter.convertCategoryParameters(categoryTypeTO.getParametersIA(), CategoryParameterType.NEWAD, locale));
        }

        return categoryTypeEntity;
    }

    private static Collection<CategoryTypeLocE> getLocCategoryTypes(CategoryTypeTO categoryTypeTO, Lang locale) {

        Collection<CategoryTypeLocE> locCategoryTypes = new ArrayList<>(1);

        CategoryTypeLocE categoryTypeLoc = new CategoryTypeLocE();
        // Titles are trimmed, and a null title stays null.
        categoryTypeLoc.setName((categoryTypeTO.getTitle() != null) ? categoryTypeTO.getTitle().trim() : null);
        categoryTypeLoc.setNameIA((categoryTypeTO.getTitleIA() != null) ? categoryTypeTO.getTitleIA().trim() : null);
        categoryTypeLoc.setLocale(locale);

        locCategoryTypes.add(categoryTypeLoc);

        return locCategoryTypes;
    }
}
