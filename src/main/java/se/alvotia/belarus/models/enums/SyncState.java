/*
 * Declares three bare constants, OK, UPDATE and NOT_FOUND, with no fields or methods.
 */
package se.alvotia.belarus.models.enums;

public enum SyncState {

    OK,
    UPDATE,
    NOT_FOUND
}
