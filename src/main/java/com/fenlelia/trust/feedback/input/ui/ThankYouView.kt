/*
 * Inflates a thank-you layout into this ConstraintLayout and forwards taps on its two buttons to
 * optional callbacks that the host assigns.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import feedbackres.R
import views.bindView
import viewutils.setVisible

/**
 * [ConstraintLayout] showing the thank you layout with a primary and a secondary button.
 */
public class ThankYouView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    public var primaryButtonClicked: (() -> Unit)? = null
    public var secondaryButtonClicked: (() -> Unit)? = null

    private val primaryButton: TextView by bindView(R.id.thank_you_primary_button)

    private val secondaryButton: TextView by bindView(R.id.thank_you_secondary_button)

    init {
        LayoutInflater.from(context).inflate(R.layout.thank_you_view, this, true)

        // The listeners read the callback properties at tap time, so the callbacks can be set or
        // swapped after construction; a null callback makes the tap do nothing.
        primaryButton.setOnClickListener { primaryButtonClicked?.invoke() }
        secondaryButton.setOnClickListener { secondaryButtonClicked?.invoke() }
    }

    public fun setSecondaryButtonVisible(isVisible: Boolean) {
        secondaryButton.setVisible(isVisible)
    }

}
