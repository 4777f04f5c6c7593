/*
 * Stores one selectable value of a category parameter in the categoryParameterValue table via
 * ORMLite. It is tied by a cascading foreign key to its CategoryParameterE row and linked to
 * localized names through CatParamValueAndCatParamValueLocE join rows. Besides its mapped columns
 * it carries an in-memory list of localized names that is never written as a column. update copies
 * an incoming value's data onto an existing instance while keeping that instance's key and parent
 * link.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = CategoryParameterValueE.TABLE_NAME)
public class CategoryParameterValueE {

    //table
    public static final String TABLE_NAME = "categoryParameterValue";
    //fields
    public static final String FIELD_ID = "_id";
    public static final String FIELD_VALUE_ID = "valueID";
    public static final String FIELD_CATEGORY_PARAMETER = "categoryParameter";
    public static final String FIELD_ICON_SYMBOL = "iconSymbol";
    public static final String FIELD_PARENT_VALUE_ID = "parentValueID";
    public static final String FIELD_VALUE_CID = "valueCID";
    public static final String FIELD_ORDER = "cat_value_order";
    //indexes
    public static final String FIELD_INDEX = "index_value_id_andcategory_parameter";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    /**
     * valueID and the parent reference give the same index name, so ORMLite creates one index over
     * both columns rather than two.
     */
    @DatabaseField(columnName = FIELD_VALUE_ID, indexName = FIELD_INDEX)
    private String valueID; //MAIN id

    /**
     * The column definition makes the database delete this row when the referenced
     * categoryParameter row is deleted. foreignAutoRefresh makes ORMLite load the whole parent
     * object with an extra query each time this row is read.
     */
    @DatabaseField(columnDefinition = "long references categoryParameter(_id) on delete cascade",
            columnName = FIELD_CATEGORY_PARAMETER, foreign = true, foreignAutoRefresh = true, indexName = FIELD_INDEX)
    private CategoryParameterE categoryParameter;

    /**
     * This has no DatabaseField annotation, so ORMLite neither saves nor loads it. It holds only
     * what a caller or update sets.
     */
    private Collection<CategoryParameterValueLocE> locCategoryParamValues;

    @DatabaseField(columnName = FIELD_ICON_SYMBOL)
    private String iconSymbol;

    @DatabaseField(columnName = FIELD_PARENT_VALUE_ID)
    private String parentValueID;

    @DatabaseField(columnName = FIELD_VALUE_CID)
    private String valueCID;

    /**
     * The column is named cat_value_order rather than order, which is a reserved SQL word, and it
     * is indexed on its own.
     */
    @DatabaseField(columnName = FIELD_ORDER, index = true)
    private Long order;

    @ForeignCollectionField(eager = false)
    private Collection<CatParamValueAndCatParamValueLocE> catParamValueAndCatParamValueLocs;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValueID() {
        return valueID;
    }

    public void setValueID(String valueID) {
        this.valueID = valueID;
    }

    public CategoryParameterE getCategoryParameter() {
        return categoryParameter;
    }

    public void setCategoryParameter(CategoryParameterE categoryParameter) {
        this.categoryParameter = categoryParameter;
    }


    public Collection<CategoryParameterValueLocE> getLocCategoryParamValues() {
        return locCategoryParamValues;
    }

    public void setLocCategoryParamValues(Collection<CategoryParameterValueLocE> locCategoryParamValues) {
        this.locCategoryParamValues = locCategoryParamValues;
    }


    public Collection<CatParamValueAndCatParamValueLocE> getCatParamValueAndCatParamValueLocs() {
        return catParamValueAndCatParamValueLocs;
    }

    public void setCatParamValueAndCatParamValueLocs(Collection<CatParamValueAndCatParamValueLocE> catParamValueAndCatParamValueLocs) {
        this.catParamValueAndCatParamValueLocs = catParamValueAndCatParamValueLocs;
    }

    public String getIconSymbol() {
        return iconSymbol;
    }

    public void setIconSymbol(String iconSymbol) {
        this.iconSymbol = iconSymbol;
    }

    public String getParentValueID() {
        return parentValueID;
    }

    public void setParentValueID(String parentValueID) {
        this.parentValueID = parentValueID;
    }

    public String getValueCID() {
        return valueCID;
    }

    public void setValueCID(String valueCID) {
        this.valueCID = valueCID;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    /**
     * Copies every data field of e except id and categoryParameter, so the receiver keeps its row
     * identity and its parent. Collections are taken by reference, not copied, and a null e throws
     * NullPointerException. Nothing is saved until the caller writes the object through a DAO.
     */
    public void update(CategoryParameterValueE e) {
        setValueID(e.getValueID());
        setValueCID(e.getValueCID());
        setIconSymbol(e.getIconSymbol());
        setParentValueID(e.getParentValueID());
        setOrder(e.getOrder());
        setLocCategoryParamValues(e.getLocCategoryParamValues());
        setCatParamValueAndCatParamValueLocs(e.getCatParamValueAndCatParamValueLocs());
    }
}
