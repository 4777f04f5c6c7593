package com.oblera.domain.messaging.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class manages the typefaces for different states for the Messaging UI InboxView.
 * Consumers should override the functions and return their own typefaces for
 * each of the below mentioned states
 */
public interface MessagingInboxTypefaceProvider {

    /**
     * Limits text-style ints to the Typeface style constants, and is checked only at compile time.
     */
    @IntDef({Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface TextStyle {
    }

    /** Get the typeface for Highlighted state */
    Typeface getHighlightedPartnerTypeFace(Context context);

    /**
     * Must be one of the TextStyle values.
     */
    @TextStyle
    int getHighlightedPartnerTextStyle();

    /** Get the typeface for default/non-highlighted state */
    Typeface getDefaultPartnerTypeFace(Context context);

    @TextStyle
    int getDefaultPartnerTextStyle();
}
