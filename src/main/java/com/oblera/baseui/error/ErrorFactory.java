/*
 * Maps a Throwable to a UiError. Subclasses try a specific mapping in createConcreteError, and a
 * null result becomes a default UiError carrying the generic message.
 */
package com.oblera.baseui.error;

public abstract class ErrorFactory {

    public UiError create(Throwable throwable) {
        UiError uiError = createConcreteError(throwable);
        return uiError == null ? createGenericViewError() : uiError;
    }

    private UiError createGenericViewError() {
        return new UiError();
    }

    protected abstract UiError createConcreteError(Throwable throwable);
}
