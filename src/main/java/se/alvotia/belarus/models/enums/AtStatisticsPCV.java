/*
 * Statistics variable codes numbered 1 to 13 in declaration order; getValue returns the number as
 * a string, "5" for AD_ID.
 */
package se.alvotia.belarus.models.enums;

public enum AtStatisticsPCV {
    REGION(1),
    SEARCHED_TERM(2),
    MAIN_CATEGORY(3),
    AD_SUORCE(4),
    AD_ID(5),
    AD_TYPE(6),
    CATEGORY(7),
    PAGE_TYPE(8),
    NEW_VISITORS(9),
	AD_REPLY_TYPE(10),
	AD_TITLE(11),
    ZERO_RESULT_SEARCH(12),
    VERTICALS(13);

    private int value;
    AtStatisticsPCV(int value){
        this.value = value;
    }

    public String getValue(){
        return String.valueOf(value);
    }
}
