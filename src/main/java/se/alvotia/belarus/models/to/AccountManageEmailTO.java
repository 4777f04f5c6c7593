package se.alvotia.belarus.models.to;

/**
 * One e-mail subscription setting of the account (AccountInfoTO.manageEmailList): its parameter id,
 * whether it is on, and its label in both languages; mapped by field name like the other TOs.
 */
public class AccountManageEmailTO {

    private String id;
    private Boolean value;
    private LocalItem labelLoc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public LocalItem getLabelLoc() {
        return labelLoc;
    }

    public void setLabelLoc(LocalItem labelLoc) {
        this.labelLoc = labelLoc;
    }
}
