/*
 * Text view that serves as the dispute button. A DisputeButtonViewModel supplies its label and
 * enabled state, and an optional ViewTheme supplies colors and font. Setting either viewModel or
 * viewTheme reruns update(), which rebinds the click listener, text, enabled flag and text color.
 * A click passes the model's trade token to onDisputeClicked. Nothing is passed if the token or
 * the callback is null. ViewTheme.buildFromAttrs builds a theme from XML attributes.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.feedback.R

class DisputeButtonView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?,
    ) : super(context, attrs) {
        // In layout preview, a default model (null token, no dispute) shows the enabled report
        // label.
        if (isInEditMode) {
            viewModel = DisputeButtonViewModel()
        }
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            viewModel = DisputeButtonViewModel()
        }
    }

    /**
     * Assigning null keeps the previous text but disables the button and switches it to the light
     * color.
     */
    var viewModel: DisputeButtonViewModel? = null
        set(value) {
            field = value
            update()
        }

    var viewTheme: ViewTheme? = null
        set(value) {
            field = value
            update()
        }

    /**
     * Read when the click happens, so it may be set before or after viewModel.
     */
    var onDisputeClicked: ((String) -> Unit)? = null

    private fun update() {
        // Click listener. Takes the tradeToken and passes it upstream
        setOnClickListener { viewModel?.tradeToken?.apply(onDisputeClicked ?: {}) }
        // Update text and enabling state
        viewModel?.apply {
            setText(buttonTextResId)
        }
        // A missing model counts as disabled.
        isEnabled = viewModel?.buttonEnabled ?: false
        // Change text color based on enabling variable
        val textColor =
            if (viewModel?.buttonEnabled == true) viewTheme?.primaryColor
                ?: ContextCompat.getColor(context, R.color.trust_primary)
            else viewTheme?.lightContrastTextColor
                ?: ContextCompat.getColor(context, R.color.trust_text_light)
        // Combines the theme's detail font style with the computed color.
        trustSetFontStyle(FontStyle.merge(
                viewTheme?.textTheme?.detailFontStyle,
                FontStyle(color = textColor)
        ))
    }

    /**
     * Any null field falls back to the library defaults chosen in update().
     */
    data class ViewTheme(
        val textTheme: TextTheme? = null,
        val primaryColor: Int? = null,
        val lightContrastTextColor: Int? = null) {
        class Builder {
            private var textTheme: TextTheme? = null
            private var primaryColor: Int? = null
            private var lightContrastTextColor: Int? = null
            fun build() = ViewTheme(textTheme, primaryColor, lightContrastTextColor)

            fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }
            fun primaryColor(primaryColor: Int?) = apply { this.primaryColor = primaryColor }
            fun lightContrastTextColor(lightContrastTextColor: Int?) = apply { this.lightContrastTextColor = lightContrastTextColor }
        }

        companion object {
            /**
             * Returns null without attributes. Otherwise it reads the TrustFeedbackListingView
             * styleable, so this button accepts the same color attributes as the listing view.
             */
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                if (attrs == null) return null
                val array = context.theme.obtainStyledAttributes(attrs,
                    R.styleable.TrustFeedbackListingView, 0, 0)

                val builder =  Builder()
                builder.textTheme(TextTheme.buildFromAttrs(context, attrs))
                builder.primaryColor(
                    array.trustGetColorNullable(
                        R.styleable.TrustFeedbackListingView_trust_primaryColor,
                    )
                )
                builder.lightContrastTextColor(
                    array.trustGetColorNullable(
                        R.styleable.TrustFeedbackListingView_trust_lightContrastTextColor,
                        )
                )
                // The typed array is released here and must not be read afterwards.
                array.recycle()
                return builder.build()
            }
        }
    }
}
