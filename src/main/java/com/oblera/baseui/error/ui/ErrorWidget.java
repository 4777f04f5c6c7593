/*
 * Contract for a view component that renders a UiError's message.
 */
package com.oblera.baseui.error.ui;

import com.oblera.baseui.error.UiError;

public interface ErrorWidget {
    void showError(UiError uiError);
}
