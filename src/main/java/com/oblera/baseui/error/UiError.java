/*
 * Carries an Android string resource id for an error message, which stays the generic error text
 * until a subclass or caller replaces it.
 */
package com.oblera.baseui.error;

import com.oblera.baseui.R;

public class UiError {
    protected int errorMessageId = R.string.hl_generic_error;

    public int getErrorMessageId() {
        return errorMessageId;
    }

    public void setErrorMessageId(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}
