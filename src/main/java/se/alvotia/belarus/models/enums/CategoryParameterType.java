/*
 * Two parameter kinds, LIST and NEWAD, with no data attached.
 */
package se.alvotia.belarus.models.enums;

public enum CategoryParameterType {

    LIST,
    NEWAD;

}
