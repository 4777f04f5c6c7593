package com.oblera.domain.messaging.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * This class manages the typefaces for different states for the Messaging UI InboxView.
 * Consumers should override the functions and return their own typefaces for
 * each of the below mentioned states
 */
public class DefaultMessagingInboxTypefaceProvider implements MessagingInboxTypefaceProvider{

    /** Get the typeface for highlighted state */
    @Override
    public Typeface getHighlightedPartnerTypeFace(Context context) {
        // Returning null means no custom typeface, so the view keeps its own.
        return null;
    }

    @Override
    public @TextStyle
    int getHighlightedPartnerTextStyle() {
        // Highlighted partners are drawn bold, default partners normal, unless overridden.
        return Typeface.BOLD;
    }

    /** Get the typeface for default/non-highlighted state */
    @Override
    public Typeface getDefaultPartnerTypeFace(Context context) {
        return null;
    }

    @Override
    public @TextStyle
    int getDefaultPartnerTextStyle() {
        return Typeface.NORMAL;
    }
}
