/*
 * Maps one localized label of a category parameter to the categoryParameterLoc table through
 * ORMLite: a generated key, a name, a language and a suffix. It reaches parameters through
 * CatParamAndCatParamLocE join rows, and it holds no logic beyond its accessors.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.Lang;

@DatabaseTable(tableName = CategoryParameterLocE.TABLE_NAME)
public class CategoryParameterLocE {

    //table
    public static final String TABLE_NAME = "categoryParameterLoc";
    //fields
    public static final String FIELD_ID = "_id";
    /**
     * The name, lang and suffix columns all give the same index name, so ORMLite builds one index
     * over the three together instead of one per column.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_SUFFIX = "suffix";
    //indexs
    public static final String FIELD_INDEX = "index_cat_param_loc_name_and_lang_and_suffix";

    /**
     * The database assigns this on insert, so id stays null on a new object until it is created
     * through a DAO.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    @DatabaseField(columnName = FIELD_NAME, indexName = FIELD_INDEX)
    private String name;

    /**
     * ENUM_STRING stores the constant's name as text, so renaming a Lang constant leaves existing
     * rows with no matching value.
     */
    @DatabaseField(columnName = FIELD_LANG, dataType = DataType.ENUM_STRING, indexName = FIELD_INDEX)
    private Lang locale;
    @DatabaseField(columnName = FIELD_SUFFIX, indexName = FIELD_INDEX)
    private String suffix;


    /**
     * This is lazy: ORMLite assigns it when the row is read through a DAO and queries the join
     * table only on iteration. On an object built with new it stays null until set.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CatParamAndCatParamLocE> catParamAndCatParamLocs;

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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Collection<CatParamAndCatParamLocE> getCatParamAndCatParamLocs() {
        return catParamAndCatParamLocs;
    }

    public void setCatParamAndCatParamLocs(Collection<CatParamAndCatParamLocE> catParamAndCatParamLocs) {
        this.catParamAndCatParamLocs = catParamAndCatParamLocs;
    }
}
