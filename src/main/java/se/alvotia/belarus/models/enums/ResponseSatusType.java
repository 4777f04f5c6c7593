/*
 * Two transaction outcome constants: success or error.
 */
package se.alvotia.belarus.models.enums;

public enum ResponseSatusType {
    TRANS_OK,
    TRANS_ERROR;
}
