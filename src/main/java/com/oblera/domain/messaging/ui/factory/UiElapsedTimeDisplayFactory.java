/*
 * Builds the UI implementation of MessagingElapsedTimeDisplay for a given context, returning a new
 * UiElapsedTimeDisplay on each call.
 */
package com.oblera.domain.messaging.ui.factory;

import android.content.Context;

import com.oblera.domain.messaging.ui.utils.UiElapsedTimeDisplay;
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay;

public class UiElapsedTimeDisplayFactory {

    public MessagingElapsedTimeDisplay create(Context context) {
        return new UiElapsedTimeDisplay(context);
    }
}
