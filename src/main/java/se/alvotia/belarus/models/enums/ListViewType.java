/*
 * Two list view sizes, each with an int code that getTypeByIndex maps back.
 */
package se.alvotia.belarus.models.enums;

public enum  ListViewType {
    SMALL(1),
    BIG(2);

    private int type;

    ListViewType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static ListViewType getTypeByIndex(int index) {
        switch (index) {
            case 1:
                return SMALL;
            case 2:
                return BIG;
            // Any other index falls back to BIG; for example, 0 gives BIG.
            default:
                return BIG;
        }
    }


}
