/*
 * Six account states, carried only as constant names with no data.
 */
package se.alvotia.belarus.models.enums;

public enum AccountStatus {

    ACCOUNT_UNVERIFIED,
    ACCOUNT_BLOCKED,
    ACCOUNT_CLOSED,
    ACCOUNT_ACTIVE,
    ACCOUNT_EXISTS,
    ACCOUNT_AVAILABLE;

}
