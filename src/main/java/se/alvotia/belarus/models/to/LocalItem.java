/*
 * Holds one text in two language variants, stored in the fields ru and by and accessed through
 * getRU, getBY and their setters.
 */
package se.alvotia.belarus.models.to;

public class LocalItem {

    private String ru;
    private String by;

    public String getRU() {
        return ru;
    }

    public void setRU(String ru) {
        this.ru = ru;
    }

    public String getBY() {
        return by;
    }

    public void setBY(String by) {
        this.by = by;
    }
}
