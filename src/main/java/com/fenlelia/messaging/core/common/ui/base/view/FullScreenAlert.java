/*
 * Builds an alert view from two XML attributes, title and message. The constructor reads both into
 * public fields, then initViews inflates the alert layout into this LinearLayout and copies the
 * fields into its two TextViews. The texts are copied only once, so changing the fields afterwards
 * does not update what is shown.
 */
package com.fenlelia.messaging.core.common.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.NullChecks;

import res.LayoutIds;
import res.StyleableIds;
import res.ViewIds;

public class FullScreenAlert extends LinearLayout {

    public String titleText;
    public String messageText;

    public FullScreenAlert(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The zero style arguments mean values come only from the XML attributes; an attribute
        // left out gives a null string.
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableIds.FullScreenAlert, 0, 0);
        titleText = a.getString(StyleableIds.FullScreenAlert_title);
        messageText = a.getString(StyleableIds.FullScreenAlert_message);
        // The TypedArray is recycled only after both strings are read, because it must not be used
        // once recycled.
        a.recycle();
        // Called last, because initViews reads titleText and messageText, which are set only in
        // the lines above.
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and neither text is displayed.
        if (NullChecks.isNotNull(inflater)) {
            // Passing true attaches the layout's views to this alert, so the findViewById calls
            // below can find them.
            inflater.inflate(LayoutIds.fullScreenAlert, this, true);
            TextView titleTextView = findViewById(ViewIds.alertTitle);
            TextView messageTextView = findViewById(ViewIds.alertMessage);
            titleTextView.setText(titleText);
            messageTextView.setText(messageText);
        }
    }
}
