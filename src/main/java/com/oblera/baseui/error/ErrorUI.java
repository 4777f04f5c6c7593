/*
 * A screen implements this callback to display a UiError as a generic error.
 */
package com.oblera.baseui.error;

public interface ErrorUI {
    void showGenericError(UiError uiError);
}
