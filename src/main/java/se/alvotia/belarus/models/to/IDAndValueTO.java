package se.alvotia.belarus.models.to;

/**
 * An id with its shown value (spinner rows, e.g. a gender or a wallet package); mapped from the
 * server's JSON by field name like the other TOs. An empty id is the "nothing chosen" row.
 */
public class IDAndValueTO {

    private String id;
    private String value;

    public IDAndValueTO() {
    }

    public IDAndValueTO(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
