/*
 * Maps one localized name of a category parameter value to the categoryParameterValueLoc table via
 * ORMLite, with a generated key, the text and its language. Values reach it through
 * CatParamValueAndCatParamValueLocE join rows.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.Lang;

@DatabaseTable(tableName = CategoryParameterValueLocE.TABLE_NAME)
public class CategoryParameterValueLocE {

    //table
    public static final String TABLE_NAME = "categoryParameterValueLoc";
    //fields
    public static final String FIELD_ID = "_id";
    /**
     * name and lang give the same index name, so ORMLite creates a single two-column index over
     * them.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_LANG = "lang";
    //indexes
    public static final String FIELD_INDEX = "index_cat_param_value_loc_name_and_lang";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    @DatabaseField(columnName = FIELD_NAME, indexName = FIELD_INDEX)
    private String name;

    /**
     * ENUM_STRING stores the constant's name, so stored rows depend on Lang constant names staying
     * unchanged.
     */
    @DatabaseField(columnName = FIELD_LANG, dataType = DataType.ENUM_STRING, indexName = FIELD_INDEX)
    private Lang locale;


    /**
     * ORMLite assigns this lazy collection when the row is read through a DAO, and it queries the
     * join table on each iteration. It is null on a freshly constructed object.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CatParamValueAndCatParamValueLocE> catParamValueAndCatParamValueLocs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Lang getLocale() {
        return locale;
    }

    public void setLocale(Lang locale) {
        this.locale = locale;
    }

    public Collection<CatParamValueAndCatParamValueLocE> getCatParamValueAndCatParamValueLocs() {
        return catParamValueAndCatParamValueLocs;
    }

    public void setCatParamValueAndCatParamValueLocs(Collection<CatParamValueAndCatParamValueLocE> catParamValueAndCatParamValueLocs) {
        this.catParamValueAndCatParamValueLocs = catParamValueAndCatParamValueLocs;
    }
}
