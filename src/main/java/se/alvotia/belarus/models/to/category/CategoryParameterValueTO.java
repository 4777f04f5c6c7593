package se.alvotia.belarus.models.to.category;

/**
 * One value of a select parameter, as CategoryParameterValueConverter reads it. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class CategoryParameterValueTO {

    private String valueID;
    private String valueCID;
    private String parentID;
    private String title;
    private Long order;

    public String getValueID() {
        return valueID;
    }

    public void setValueID(String valueID) {
        this.valueID = valueID;
    }

    public String getValueCID() {
        return valueCID;
    }

    public void setValueCID(String valueCID) {
        this.valueCID = valueCID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

}
