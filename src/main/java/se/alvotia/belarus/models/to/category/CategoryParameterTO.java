/*
 * Plain holder of one category parameter: seventeen fields, each with a getter that returns it and
 * a setter that stores it as given, with no checks, defaults or conversion.
 */
package se.alvotia.belarus.models.to.category;

import java.util.List;

/**
 * One parameter of a category type (select, range, text ...), as CategoryParameterConverter reads it. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class CategoryParameterTO {

    /**
     * The ids and texts are Strings with no default, so any of them can be null when unset.
     */
    private String parameterID;
    private String type;
    private String style;
    private String title;
    private String suffix;
    /**
     * A Boolean object, so an unset flag stays null; unboxing it directly, for example in an if,
     * throws a NullPointerException, so readers must check for null first.
     */
    private Boolean isOptional;
    private String parentParameterID;
    private String subparamName;
    private String subparamValue;
    private String parameterStartID;
    private String parameterEndID;
    /**
     * The five numeric fields from here on are Double objects, so a missing number stays null
     * rather than 0.0 and must be checked before any arithmetic.
     */
    private Double startRange;
    private Double endRange;
    private Double step;
    private Double minValue;
    private Double maxValue;
    /**
     * Null when unset rather than an empty list, so iterate only after a null check.
     */
    private List<CategoryParameterValueTO> values;

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Boolean getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(Boolean isOptional) {
        this.isOptional = isOptional;
    }

    public String getParentParameterID() {
        return parentParameterID;
    }

    public void setParentParameterID(String parentParameterID) {
        this.parentParameterID = parentParameterID;
    }

    public String getSubparamName() {
        return subparamName;
    }

    public void setSubparamName(String subparamName) {
        this.subparamName = subparamName;
    }

    public String getSubparamValue() {
        return subparamValue;
    }

    public void setSubparamValue(String subparamValue) {
        this.subparamValue = subparamValue;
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

    public Double getStep() {
        return step;
    }

    public void setStep(Double step) {
        this.step = step;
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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it change this object.
     */
    public List<CategoryParameterValueTO> getValues() {
        return values;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getValues.
     */
    public void setValues(List<CategoryParameterValueTO> values) {
        this.values = values;
    }

}
