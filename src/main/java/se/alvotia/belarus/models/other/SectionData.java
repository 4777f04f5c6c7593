/*
 * Holds one section's data in one of several shapes: a single value, a named value, a named map of
 * values with key and bracket flags, or a start-and-end pair of parameter IDs with their values.
 * Each constructor fills only the fields of its shape and leaves the rest null or false, so
 * readers must know which shape they hold. Being Serializable, it serializes only if the stored
 * values and map contents are serializable too.
 */
package se.alvotia.belarus.models.other;

import java.io.Serializable;
import java.util.Map;

public class SectionData implements Serializable {

    private String name;
    private Object value;
    private boolean isWithSquareBracket;
    private boolean isHaveOwnKey;
    private Map<String, Object> values;

    private String parameterStartID;
    private String parameterEndID;
    private Object startValue;
    private Object endValue;

    /**
     * Value-only shape: name stays null.
     */
    public SectionData(Object value) {
        this.value = value;
    }

    /**
     * isWithSquareBracket stays false with this constructor.
     */
    public SectionData(String name, Map<String, Object> values, boolean isHaveOwnKey) {
        this.name = name;
        this.values = values;
        this.isHaveOwnKey = isHaveOwnKey;
    }

    /**
     * Same as the three-argument map constructor, plus the square-bracket flag.
     */
    public SectionData(String name, Map<String, Object> values, boolean isHaveOwnKey, boolean isWithSquareBracket) {
        this(name, values, isHaveOwnKey);
        this.isWithSquareBracket = isWithSquareBracket;
    }

    public SectionData(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Range shape: name, value and values all stay null.
     */
    public SectionData(String parameterStartID, String parameterEndID, Object startValue, Object endValue) {
        this.parameterStartID = parameterStartID;
        this.parameterEndID = parameterEndID;
        this.startValue = startValue;
        this.endValue = endValue;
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

    public Object getStartValue() {
        return startValue;
    }

    public void setStartValue(Object startValue) {
        this.startValue = startValue;
    }

    public Object getEndValue() {
        return endValue;
    }

    public void setEndValue(Object endValue) {
        this.endValue = endValue;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean getIsWithSquareBracket() {
        return isWithSquareBracket;
    }

    public void setIsWithSquareBracket(boolean isWithSquareBracket) {
        this.isWithSquareBracket = isWithSquareBracket;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsHaveOwnKey() {
        return isHaveOwnKey;
    }

    public void setIsHaveOwnKey(boolean isHaveOwnKey) {
        this.isHaveOwnKey = isHaveOwnKey;
    }
}
