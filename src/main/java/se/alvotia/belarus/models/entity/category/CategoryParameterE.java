/*
 * Describes one parameter of a category type as a row of the categoryParameter table. The row
 * holds an identifier, a type, optional numeric bounds and a step, and a lazy list of values.
 * Parameters nest through a self-referencing parent column. Four columns share one composite
 * index. update copies incoming content into a persisted instance while keeping its key, its
 * owning type and its parent.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.SectionType;

@DatabaseTable(tableName = CategoryParameterE.TABLE_NAME)
public class CategoryParameterE {
    public static final String TABLE_NAME = "categoryParameter";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_PARAMETER_ID = "parameterID";
    public static final String FIELD_CATEGORY_PARAMETER_TYPE =
            "catgeoryParameterType";
    public static final String FIELD_CATEGORY_TYPE = "catgeoryType";
    public static final String FIELD_INDEX =
            "index_cat_param_param_id_and_param_type_and_cat_type";
    public static final String FIELD_PARENT_GROUP_ID = "parentGroupID";
    public static final String FIELD_IS_OPTIONAL = "isOptional";
    public static final String FIELD_PARAMETER_SECTION_TYPE = "parameterSectionType";
    public static final String FIELD_PARAMETER_START_ID = "parameterStartID";
    public static final String FIELD_PARAMETER_END_ID = "parameterEndID";
    public static final String FIELD_PARAMETER_START_RANGE = "parameterStartRange";
    public static final String FIELD_PARAMETER_END_RANGE = "parameterEndRange";
    public static final String FIELD_MIN_VALUE = "minValue";
    public static final String FIELD_MAX_VALUE = "maxValue";
    public static final String FIELD_STEP = "step";
    public static final String FIELD_PARENT_PARAMETER = "parentParemeter";
    public static final String FIELD_ORDER = "cat_param_order";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * This is the first of the four fields tagged with FIELD_INDEX: parameterID, parameter type,
     * category type and parentGroupID. ORMLite builds a single composite index from all of them,
     * so adding or removing the tag changes that index.
     */
    @DatabaseField(
            columnName = FIELD_PARAMETER_ID,
            indexName = FIELD_INDEX)
    private String parameterID;
    /**
     * Stored as the enum constant's name, so queries on this column compare against that string.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY_PARAMETER_TYPE,
            dataType = DataType.ENUM_STRING,
            indexName = FIELD_INDEX)
    private CategoryParameterType parameterType;
    /**
     * Holds the owning type's _id. on delete cascade removes a type's parameters together with the
     * type, and update never changes this reference.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY_TYPE,
            indexName = FIELD_INDEX,
            foreign = true,
            foreignAutoRefresh = true,
            columnDefinition = "long references categoryType" +
                    "(_id) on delete cascade")
    private CategoryTypeE categoryType;
    @DatabaseField(columnName = FIELD_PARENT_GROUP_ID, indexName = FIELD_INDEX)
    private String parentGroupID;
    /**
     * Boxed, so a row can hold null as well as true or false.
     */
    @DatabaseField(columnName = FIELD_IS_OPTIONAL)
    private Boolean isOptional;
    @DatabaseField(
            columnName = FIELD_PARAMETER_SECTION_TYPE,
            dataType = DataType.ENUM_STRING)
    private SectionType sectionType;
    /**
     * Lazy: ORMLite queries the value rows only when the collection is iterated, so reading it
     * outside an open database connection fails.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CategoryParameterValueE> categoryValues;
    /**
     * Unannotated, so it exists only in memory. update still carries it across from the source
     * instance.
     */
    private Collection<CategoryParameterLocE> locCategoryParameters;
    @ForeignCollectionField(eager = false)
    private Collection<CatParamAndCatParamLocE> catParamAndCatParamLocs;
    @DatabaseField(columnName = FIELD_PARAMETER_START_ID)
    private String parameterStartID;
    @DatabaseField(columnName = FIELD_PARAMETER_END_ID)
    private String parameterEndID;
    /**
     * This and the next four numeric fields are boxed Doubles and may each be null. Code that
     * reads them must check for null before unboxing or doing arithmetic.
     */
    @DatabaseField(columnName = FIELD_PARAMETER_START_RANGE)
    private Double startRange;
    @DatabaseField(columnName = FIELD_PARAMETER_END_RANGE)
    private Double endRange;
    @DatabaseField(columnName = FIELD_MIN_VALUE)
    private Double minValue;
    @DatabaseField(columnName = FIELD_MAX_VALUE)
    private Double maxValue;
    @DatabaseField(columnName = FIELD_STEP)
    private Double step;
    /**
     * Self-reference to the enclosing parameter. on delete cascade deletes nested parameters
     * together with their parent. subParameters below is resolved through this column.
     */
    @DatabaseField(
            columnName = FIELD_PARENT_PARAMETER,
            foreign = true,
            foreignAutoRefresh = true,
            columnDefinition = "long references " +
                    CategoryParameterE.TABLE_NAME +
                    "(_id) on delete cascade")
    private CategoryParameterE parentParameter;
    /**
     * Lazily loaded rows whose parentParemeter column holds this row's _id. They are queried again
     * on each iteration.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CategoryParameterE> subParameters;
    /**
     * Named cat_param_order because order is a reserved SQL word. The column is indexed.
     */
    @DatabaseField(columnName = FIELD_ORDER, index = true)
    private Long order;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public SectionType getSectionType() {
        return sectionType;
    }

    public void setSectionType(SectionType sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Returns the boxed value, so a caller that tests it directly in a condition must handle null
     * first.
     */
    public Boolean getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(Boolean isOptional) {
        this.isOptional = isOptional;
    }

    public Collection<CategoryParameterLocE> getLocCategoryParameters() {
        return locCategoryParameters;
    }

    public void setLocCategoryParameters(Collection<CategoryParameterLocE> locCategoryParameters) {
        this.locCategoryParameters = locCategoryParameters;
    }

    public Collection<CategoryParameterValueE> getCategoryValues() {
        return categoryValues;
    }

    public void setCategoryValues(Collection<CategoryParameterValueE> categoryValues) {
        this.categoryValues = categoryValues;
    }

    public CategoryTypeE getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(CategoryTypeE categoryType) {
        this.categoryType = categoryType;
    }

    public Collection<CatParamAndCatParamLocE> getCatParamAndCatParamLocs() {
        return catParamAndCatParamLocs;
    }

    public void setCatParamAndCatParamLocs(
            Collection<CatParamAndCatParamLocE> catParamAndCatParamLocs) {
        this.catParamAndCatParamLocs = catParamAndCatParamLocs;
    }

    public CategoryParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(CategoryParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public String getParameterStartID() {
        return parameterStartID;
    }

    public void setParameterStartID(String parameterStartID) {
        this.parameterStartID = parameterStartID;
    }

    public String getParameterEndID() {
        return parameterEndID;
    }

    public void setParameterEndID(String parameterEndID) {
        this.parameterEndID = parameterEndID;
    }

    public Double getStartRange() {
        return startRange;
    }

    public void setStartRange(Double startRange) {
        this.startRange = startRange;
    }

    public Double getEndRange() {
        return endRange;
    }

    public void setEndRange(Double endRange) {
        this.endRange = endRange;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public Double getStep() {
        return step;
    }

    public void setStep(Double step) {
        this.step = step;
    }

    public CategoryParameterE getParentParameter() {
        return parentParameter;
    }

    public void setParentParameter(CategoryParameterE parentParameter) {
        this.parentParameter = parentParameter;
    }

    public Collection<CategoryParameterE> getSubParameters() {
        return subParameters;
    }

    public void setSubParameters(Collection<CategoryParameterE> subParameters) {
        this.subParameters = subParameters;
    }

    public String getParentGroupID() {
        return parentGroupID;
    }

    public void setParentGroupID(String parentGroupID) {
        this.parentGroupID = parentGroupID;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    /**
     * Copies all content except id, categoryType and parentParameter, so the receiver stays
     * attached to the same type and parent. Collections are assigned by reference and are shared
     * by both instances afterwards. in must not be null.
     */
    public void update(CategoryParameterE in) {
        setParameterID(in.getParameterID());
        setParentGroupID(in.getParentGroupID());
        setIsOptional(in.getIsOptional());
        setSectionType(in.getSectionType());
        setLocCategoryParameters(in.getLocCategoryParameters());
        setCategoryValues(in.getCategoryValues());
        setSubParameters(in.getSubParameters());
        setCatParamAndCatParamLocs(in.getCatParamAndCatParamLocs());
        setParameterStartID(in.getParameterStartID());
        setParameterEndID(in.getParameterEndID());
        setStartRange(in.getStartRange());
        setEndRange(in.getEndRange());
        setMinValue(in.getMinValue());
        setMaxValue(in.getMaxValue());
        setStep(in.getStep());
        setParameterType(in.getParameterType());
        setOrder(in.getOrder());
    }
}
