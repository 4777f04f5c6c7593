/*
 * Four prefix constants that carry nothing beyond their names.
 */
package se.alvotia.belarus.models.enums;

public enum AdPrefix {

    MNA, MND, MNPROLONG, MNP

}
