/*
 * Resolves a color resource id to a packed color int for a given context through ContextCompat;
 * create() returns a new instance on each call.
 */
package com.oblera.domain.messaging.ui.conversation.renderers;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ColorProviderWrapper {

    public static ColorProviderWrapper create() {
        return new ColorProviderWrapper();
    }

    public int getColor(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }
}
