/*
 * Turns an error label string into a string resource ID for an error title. getTypeByError
 * compares the label against each constant's stored label in turn. It falls back to ERROR_DEFAULT,
 * so null or unknown labels still give a title.
 */
package se.alvotia.belarus.models.enums;

import se.alvotia.belarus.R;

public enum ResponseErrorLabelType {

    /**
     * The first argument is the label to match, and it can differ from the constant name:
     * ERROR_LOGIN_TECHNICAL matches "LOGIN_ERROR_TECHNICAL". The second argument is the title
     * resource, and several account errors share one title.
     */
    ERROR_RECOVERY_PASSWORD_ACCOUNT_NOT_FOUND("ERROR_RECOVERY_PASSWORD_ACCOUNT_NOT_FOUND", new Integer(R.string.error_title_accaunt_not_found)),
    ERROR_LOGIN_TECHNICAL("LOGIN_ERROR_TECHNICAL", new Integer(R.string.error_title_login_faild)),
    ERROR_ACCOUNT_UNVERIFIED("ACCOUNT_UNVERIFIED_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_ACCOUNT_BLOCKED("ACCOUNT_BLOCKED_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_ACCOUNT_CLOSED("ACCOUNT_CLOSED_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_ACCOUNT_ACTIVE("ACCOUNT_ACTIVE_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_ACCOUNT_EXISTS("ACCOUNT_EXISTS_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_ACCOUNT("ACCOUNT_ERROR", new Integer(R.string.error_title_create_accaunt)),
    ERROR_DEFAULT("ERROR_DEFAULT", new Integer(R.string.error_title_default));

    /**
     * This is the label compared in getTypeByError, not the value of name().
     */
    private String error;
    private Integer errorTitleTextID;

    ResponseErrorLabelType(String error, Integer errorTitleTextID) {
        this.error = error;
        this.errorTitleTextID = errorTitleTextID;
    }

    public String getError() {
        return error;
    }

    public Integer getErrorTitleTextID() {
        return errorTitleTextID;
    }

    /**
     * The labels are matched exactly and case-sensitively, so valueOf would not work here.
     */
    public static ResponseErrorLabelType getTypeByError(String error) {
        // A null label skips every comparison and lands on ERROR_DEFAULT.
        if (error != null) {
            if (error.equals(ERROR_RECOVERY_PASSWORD_ACCOUNT_NOT_FOUND.getError())) {
                return ERROR_RECOVERY_PASSWORD_ACCOUNT_NOT_FOUND;
            }

            if (error.equals(ERROR_LOGIN_TECHNICAL.getError())) {
                return ERROR_LOGIN_TECHNICAL;
            }

            if (error.equals(ERROR_ACCOUNT_UNVERIFIED.getError())) {
                return ERROR_ACCOUNT_UNVERIFIED;
            }

            if (error.equals(ERROR_ACCOUNT_BLOCKED.getError())) {
                return ERROR_ACCOUNT_BLOCKED;
            }

            if (error.equals(ERROR_ACCOUNT_CLOSED.getError())) {
                return ERROR_ACCOUNT_CLOSED;
            }

            if (error.equals(ERROR_ACCOUNT_ACTIVE.getError())) {
                return ERROR_ACCOUNT_ACTIVE;
            }

            if (error.equals(ERROR_ACCOUNT_EXISTS.getError())) {
                return ERROR_ACCOUNT_EXISTS;
            }

            if (error.equals(ERROR_ACCOUNT.getError())) {
                return ERROR_ACCOUNT;
            }
        }
        // ERROR_DEFAULT is reached when nothing matched. For example, "ACCOUNT_ERROR" returns
        // ERROR_ACCOUNT, but the constant name "ERROR_ACCOUNT" matches no label and returns
        // ERROR_DEFAULT.
        return ERROR_DEFAULT;
    }
}
