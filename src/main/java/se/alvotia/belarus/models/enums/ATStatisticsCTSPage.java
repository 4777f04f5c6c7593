/*
 * Numbered statistics page codes; getValue gives the number as a decimal string, so AD_REPLY
 * yields "4".
 */
package se.alvotia.belarus.models.enums;

public enum ATStatisticsCTSPage {
    AD_VIEW(1),
    LIST(2),
    AD_INSERTION_FORM(3),
    AD_REPLY(4);

    private int value;

    ATStatisticsCTSPage(int value) {
        this.value = value;
    }

    public String getValue() {
        return String.valueOf(value);
    }
}
