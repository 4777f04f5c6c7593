/*
 * A FrameLayout holding one indeterminate spinner, created in code, that fills it. The spinner is
 * tinted only when the XML sets an indeterminate colour.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import res.R

internal class LoaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle)

    init {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        progressBar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(progressBar)
        // Without attributes, the spinner keeps the default colour of its style.
        if (attrs == null) return
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TrustLoaderView, 0, 0)
        // hasValue is checked so that a missing attribute does not tint the spinner with the
        // default of 0.
        if (typedArray.hasValue(R.styleable.TrustLoaderView_indeterminateColor)) {
            setColor(typedArray.getColor(R.styleable.TrustLoaderView_indeterminateColor, 0))
        }
        typedArray.recycle()
    }

    fun setColor(color: Int) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour.
        progressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
