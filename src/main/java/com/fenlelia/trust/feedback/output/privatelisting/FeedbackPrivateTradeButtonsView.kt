/*
 * Shows a reply button and a dispute button for a private trade, and passes reply taps to a
 * callback the caller supplies. Each constructor inflates the same layout before wiring the reply
 * click, because replyButton is looked up from that layout. bindViewModel copies visibility and
 * enabled state from FeedbackPrivateTradeButtonsViewModel into both buttons. clearView reuses
 * bindViewModel with a default model. Styling is separate: bindViewTheme applies a ViewTheme,
 * which callers build with its Builder or read from layout attributes.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.shared.ui.DisputeButtonView

/**
 * A view containing reply and dispute buttons
 */
class FeedbackPrivateTradeButtonsView : TrustBaseVMView<FeedbackPrivateTradeButtonsViewModel> {
    val disputeButton: DisputeButtonView by trustBind(R.id.dispute_button)
    private val replyButton: Button by trustBind(R.id.reply_button)
    /**
     * Receives the trade token and the name being replied to; it runs only when a view model is
     * present and its tradeToken is non-null, and a tap does nothing while this is unset.
     */
    var onReplyClicked: ((tradeToken: String, strangerName: String?) -> Unit)? = null
    private var viewTheme: ViewTheme? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_buttons, this, true)
        // A tap with no bound view model or a null tradeToken is ignored; the other two
        // constructors repeat this same wiring.
        replyButton.setOnClickListener {
            viewModel?.also {
                if (it.tradeToken != null) {
                    onReplyClicked?.invoke(it.tradeToken, it.replyingToName)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_buttons, this, true)
        replyButton.setOnClickListener {
            viewModel?.also {
                if (it.tradeToken != null) {
                    onReplyClicked?.invoke(it.tradeToken, it.replyingToName)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_buttons, this, true)
        replyButton.setOnClickListener {
            viewModel?.also {
                if (it.tradeToken != null) {
                    onReplyClicked?.invoke(it.tradeToken, it.replyingToName)
                }
            }
        }
    }

    override fun bindViewModel(viewModel: FeedbackPrivateTradeButtonsViewModel) {
        disputeButton.viewModel = viewModel.disputeButtonViewModel
        disputeButton.trustVisible(viewModel.disputeButtonVisible)
        // Enabled state comes from the nested dispute model and is set apart from
        // disputeButtonVisible, so a visible dispute button can still be disabled.
        disputeButton.isEnabled = viewModel.disputeButtonViewModel.buttonEnabled
        replyButton.trustVisible(viewModel.replyButtonVisible)
    }

    override fun clearView() {
        // A default model has both visibility flags false, so clearing hides both buttons and
        // gives the dispute button a default DisputeButtonViewModel.
        bindViewModel(FeedbackPrivateTradeButtonsViewModel())
    }

    fun bindViewTheme(theme: ViewTheme) {
        this.viewTheme = theme
        // With a background resource the text takes primaryColor; without one the text is white
        // and primaryColor tints the existing background instead, e.g. replyButtonBackground =
        // null with primaryColor = red gives white text on a red-tinted button.
        val replySecondaryTint = if (theme.replyButtonBackground == null) ContextCompat.getColor(context, R.color.trust_white) else theme.primaryColor
        val replyFontStyle = FontStyle(color = replySecondaryTint)

        // The chosen text color is combined through FontStyle.merge with the theme's button font
        // style, which may be null.
        replyButton.trustSetFontStyle(FontStyle.merge(theme.textTheme?.buttonFontStyle, replyFontStyle))
        if (theme.replyButtonBackground != null) {
            replyButton.setBackgroundResource(theme.replyButtonBackground)
        } else {
            replyButton.background.trustSetTintColor(theme.primaryColor)
        }
        // Dispute styling is handed whole to DisputeButtonView's own theme.
        disputeButton.viewTheme = theme.disputeButtonTheme
    }

    data class ViewTheme(
        val textTheme: TextTheme? = null,
        @ColorInt val primaryColor: Int? = null,
        @DrawableRes val replyButtonBackground: Int? = null,
        val disputeButtonTheme: DisputeButtonView.ViewTheme? = null
    ) {
        /**
         * Each setter stores its value and returns the same builder for chaining; build copies the
         * current values into a new ViewTheme, so one builder can produce several themes.
         */
        class Builder {
            private var textTheme: TextTheme? = null
            private var primaryColor: Int? = null
            private var replyButtonBackground: Int? = null
            private var disputeButtonTheme: DisputeButtonView.ViewTheme? = null

            fun build(): ViewTheme {
                return ViewTheme(
                    textTheme = textTheme,
                    primaryColor = primaryColor,
                    replyButtonBackground = replyButtonBackground,
                    disputeButtonTheme = disputeButtonTheme
                )
            }

            fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }

            /** Tint of the reply button background, or its text color when a background resource is set */
            fun primaryColor(@ColorInt primaryColor: Int?) = apply { this.primaryColor = primaryColor }
            fun replyButtonBackground(@DrawableRes resId: Int?) = apply { this.replyButtonBackground = resId }
            fun disputeButtonTheme(theme: DisputeButtonView.ViewTheme?) = apply { this.disputeButtonTheme = theme }
        }

        internal companion object {
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                // With no layout attributes the result is null, not a theme with empty fields.
                if (attrs == null) return null
                // The primary color and reply background are read from the
                // TrustFeedbackListingView styleable, while the text and dispute themes parse
                // attrs on their own.
                val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TrustFeedbackListingView, 0, 0)
                return Builder().apply {
                    textTheme(TextTheme.buildFromAttrs(context, attrs))
                    primaryColor(typedArray.trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_primaryColor))
                    replyButtonBackground(typedArray.trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_replyButtonBackground))
                    disputeButtonTheme(DisputeButtonView.ViewTheme.buildFromAttrs(context, attrs))
                }.build().also {
                    // Recycled only after build, because every read of the typed array happens
                    // inside the apply block above.
                    typedArray.recycle()
                }
            }
        }
    }
}
