/*
 * Stores one localized name of a region for one language as an ORMLite row. Its region foreign key
 * is what fills the locRegions collection of RegionE, and a single composite index covers the
 * language and region columns together, which suits lookups of one region's name in one language.
 */
package se.alvotia.belarus.models.entity.region;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import se.alvotia.belarus.models.enums.Lang;

@DatabaseTable(tableName = RegionLocE.TABLE_NAME)
public class RegionLocE {

    public static final String TABLE_NAME = "regionLoc";

    public static final String FIELD_ID = "_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_REGION = "region";
    public static final String FIELD_INDEX = "index_region_lang_and_region";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    @DatabaseField(columnName = FIELD_NAME)
    private String name;

    /**
     * ENUM_STRING stores the name of the Lang constant as text, so renaming a constant leaves
     * existing rows no longer matching it.
     */
    @DatabaseField(columnName = FIELD_LANG, dataType = DataType.ENUM_STRING, indexName = FIELD_INDEX)
    private Lang locale;

    /**
     * Auto-refreshed foreign key, so getRegion returns the region with its columns loaded, not
     * only its id.
     */
    @DatabaseField(columnName = FIELD_REGION, foreign = true, foreignAutoRefresh = true, indexName = FIELD_INDEX)
    private RegionE region;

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

    public RegionE getRegion() {
        return region;
    }

    public void setRegion(RegionE region) {
        this.region = region;
    }

}
