/*
 * Converts parameter value transfer objects into value entities that carry the value IDs, the
 * parent value ID, an order, one localized title and, for icon spinner sections, an icon symbol.
 * convertCategoryValues numbers the values by position and hands each one to
 * getCategoryParamValue. That method is public, so callers that group values themselves can supply
 * their own fallback order.
 */
package se.alvotia.belarus.models.convertor;

import com.joanzapata.iconify.Iconify;

import java.util.ArrayList;
import java.util.Collection;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueLocE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.to.category.CategoryParameterValueTO;

public class CategoryParameterValueConverter {

    public static Collection<CategoryParameterValueE> convertCategoryValues(Collection<CategoryParameterValueTO> categoryParameterValues, SectionType sectionType, Lang locale) {
        Collection<CategoryParameterValueE> catParamEntList = new ArrayList<>();

        // Positional numbering is only a fallback, because a value whose transfer object carries
        // its own order keeps it. For example, the third value gets 2 only if it has no order of
        // its own.
        long orderNumber = 0;

        for (CategoryParameterValueTO parameterValue : categoryParameterValues) {
            CategoryParameterValueE parameterValueEntity = getCategoryParamValue(parameterValue, sectionType, orderNumber, locale);
            catParamEntList.add(parameterValueEntity);
            orderNumber++;
        }

        return catParamEntList;
    }

    /***
     * The method create new CategoryParameterValueE and fill with value from CategoryParameterValueTO
     */
    public static CategoryParameterValueE getCategoryParamValue(CategoryParameterValueTO categoryParameterValueTO, SectionType sectionType, long defaultOrder, Lang locale) {

        CategoryParameterValueE categoryParameterValue = new CategoryParameterValueE();

        // icon
        if (sectionType != null && (sectionType.equals(SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX) || sectionType.equals(SectionType.SPINNER_ICON_SINGLE_VIEW_EX)) && categoryParameterValueTO.getValueID() != null) {
            // Icons are set only for the two icon spinner section types and only when a value ID
            // exists, so other values get no icon symbol. The key is "fa-" plus the value CID, or
            // the value ID when the CID is null. For example, CID "car" gives "fa-car", which is
            // stored as "{fa-car}" if Iconify knows it and as the fa_dot resource otherwise.
            StringBuilder iconSymbol = new StringBuilder();
            iconSymbol.append("fa-").append((categoryParameterValueTO.getValueCID() != null) ? categoryParameterValueTO.getValueCID() : categoryParameterValueTO.getValueID());
            if (Iconify.findIconForKey(iconSymbol.toString()) == null) {
                categoryParameterValue.setIconSymbol(MApplication.getInstance().getString(R.string.fa_dot));
            } else {
                iconSymbol.insert(0, "{");
                iconSymbol.append("}");
                categoryParameterValue.setIconSymbol(iconSymbol.toString());
            }
        }
        // end of Icon initialization


        categoryParameterValue.setValueID(categoryParameterValueTO.getValueID());
        categoryParameterValue.setValueCID(categoryParameterValueTO.getValueCID());
        categoryParameterValue.setParentValueID(categoryParameterValueTO.getParentID());
        categoryParameterValue.setOrder((categoryParameterValueTO.getOrder() != null) ? categoryParameterValueTO.getOrder() : defaultOrder);

        categoryParameterValue.setLocCategoryParamValues(getLocCategoryParamValues(categoryParameterValueTO, locale));

        return categoryParameterValue;
    }


    /**
     * Holds one entry for the caller's locale. The title is stored as received, without the
     * trimming the type and parameter converters apply.
     */
    private static Collection<CategoryParameterValueLocE> getLocCategoryParamValues(CategoryParameterValueTO categoryParameterValueTO, Lang locale) {

        Collection<CategoryParameterValueLocE> locCategoryParamValues = new ArrayList<>(1);

        CategoryParameterValueLocE categoryParameterValueLoc = new CategoryParameterValueLocE();
        categoryParameterValueLoc.setName(categoryParameterValueTO.getTitle());
        categoryParameterValueLoc.setLocale(locale);

        locCategoryParamValues.add(categoryParameterValueLoc);

        return locCategoryParamValues;
    }
}
