package se.alvotia.belarus.models.to;

/**
 * One extra parameter of an ad as the older API sends it (id, label, value, raw param, multiple
 * flag, suffix, and the label/value in both languages); AdConverter picks a few ids out
 * (polepos_end, ribbons_end, ribbons, the "kufargo" param) and AdExtraParameterConverter stores the
 * rest. The sources never give the keys, so they are mapped by field name like the other TOs.
 */
public class AdExtraParameterTO {

    private String id;
    private String label;
    private String value;
    private String param;
    private Boolean isMultiple;
    private String suffix;
    private LocalItem labelLoc;
    private LocalItem valueLoc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Boolean getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(Boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public LocalItem getLabelLoc() {
        return labelLoc;
    }

    public void setLabelLoc(LocalItem labelLoc) {
        this.labelLoc = labelLoc;
    }

    public LocalItem getValueLoc() {
        return valueLoc;
    }

    public void setValueLoc(LocalItem valueLoc) {
        this.valueLoc = valueLoc;
    }
}
