/*
 * Maps the localized name of a category for one language. The language is kept as the enum
 * constant's name. A lazy foreign collection gives access to the link rows of type CatAndCatLocE.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.Lang;

@DatabaseTable(tableName = CategoryLocE.TABLE_NAME)
public class CategoryLocE {
    public static final String TABLE_NAME = "categoryLoc";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_INDEX =
            "index_cat_lang_and_cat";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    @DatabaseField(columnName = FIELD_NAME)
    private String name;
    /**
     * ENUM_STRING stores the constant's name, so renaming a Lang constant leaves old rows that no
     * longer match any constant. Only this column uses the named index, so that index covers lang
     * alone.
     */
    @DatabaseField(
            columnName = FIELD_LANG,
            dataType = DataType.ENUM_STRING,
            indexName = FIELD_INDEX)
    private Lang locale;
    /**
     * No accessor is declared for this field. ORMLite fills it lazily and queries only when the
     * collection is iterated.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CatAndCatLocE> catAndCatLocs;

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
}
