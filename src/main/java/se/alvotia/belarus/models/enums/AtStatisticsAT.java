/*
 * Two statistics codes; getValue returns the number as a string, "1" for PRIVATE.
 */
package se.alvotia.belarus.models.enums;

public enum AtStatisticsAT {
    PRIVATE(1),
    PRO(2);

    private int value;
    AtStatisticsAT(int value){
        this.value = value;
    }

    public String getValue(){
        return String.valueOf(value);
    }
}
