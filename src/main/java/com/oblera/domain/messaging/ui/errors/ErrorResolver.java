package com.oblera.domain.messaging.ui.errors;

import com.oblera.domain.messaging.MessagingException;

/**
 * Decides how a screen shows a messaging error.
 *
 * @param <T> the screen's Ui
 */
public interface ErrorResolver<T> {

    void displayError(MessagingException exception, T ui);
}
