/*
 * Shows a trade's item title and a line saying whom the item was sold to or bought from, filled
 * from a FeedbackTradeTitleViewModel. Each constructor inflates the layout into this view and
 * makes the direction text report the other participant's id through onUserClicked when tapped.
 * bindViewModel writes both texts and highlights the participant's name with the theme's name
 * color only when both name and id are known. bindViewTheme stores the theme, styles both texts
 * and redraws the direction line for the model already bound, so theme and model can be set in
 * either order. clearView rebinds an empty model.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetHighlightedText
import com.fenlelia.trust.feedback.R

class FeedbackTradeTitleView : TrustBaseVMView<FeedbackTradeTitleViewModel> {

    private val itemTitleText: TextView by trustBind(R.id.item_title)
    private val tradeDirectionText: TextView by trustBind(R.id.trade_direction)

    /**
     * Read by both rendering paths for the name color; stays null until bindViewTheme runs, so a
     * model bound first is highlighted with a null color.
     */
    private var viewTheme: ViewTheme? = null

    /**
     * Not invoked when no model is bound or the bound model has no participant id.
     */
    var onUserClicked: ((id: String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_item_title, this, true)

        // The model is read at click time, so the id comes from whichever model was bound most
        // recently.
        tradeDirectionText.setOnClickListener {
            viewModel?.otherParticipantId?.let {
                onUserClicked?.invoke(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_item_title, this, true)

        tradeDirectionText.setOnClickListener {
            viewModel?.otherParticipantId?.let {
                onUserClicked?.invoke(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_item_title, this, true)

        tradeDirectionText.setOnClickListener {
            viewModel?.otherParticipantId?.let {
                onUserClicked?.invoke(it)
            }
        }
    }

    override fun bindViewModel(viewModel: FeedbackTradeTitleViewModel) {
        itemTitleText.text = viewModel.itemTitle
        // A name without an id is written as plain text with no highlight.
        if (viewModel.otherParticipantName != null && viewModel.otherParticipantId != null) {
            tradeDirectionText.trustSetHighlightedText(
                    viewModel.tradeDirectionText, viewModel.otherParticipantName, viewTheme?.nameColor)
        } else {
            tradeDirectionText.text = viewModel.tradeDirectionText
        }
    }

    override fun clearView() {
        // The default model has no title and seller false, so the direction text becomes the plain
        // bought label.
        bindViewModel(FeedbackTradeTitleViewModel(context))
    }

    fun bindViewTheme(theme: ViewTheme) {
        viewTheme = theme
        itemTitleText.trustSetFontStyle(theme.textTheme?.headerFontStyle)
        // Falls back to the library's light text color when the theme gives none.
        val textColor = theme.lightContrastTextColor ?: ContextCompat.getColor(context, R.color.trust_text_light)
        tradeDirectionText.trustSetFontStyle(
                FontStyle.merge(theme.textTheme?.bodyFontStyle,
                        FontStyle(color = textColor)))

        // Re-renders so the name color of a theme applied after binding reaches the highlighted
        // name.
        updateTradeDirectionText()
    }

    /**
     * Does nothing when no model is bound yet.
     */
    private fun updateTradeDirectionText() {
        viewModel?.let { vm ->
            if (vm.otherParticipantName != null && vm.otherParticipantId != null) {
                tradeDirectionText.trustSetHighlightedText(
                        vm.tradeDirectionText, vm.otherParticipantName, viewTheme?.nameColor)
            } else {
                tradeDirectionText.text = vm.tradeDirectionText
            }
        }
    }

    data class ViewTheme(
            val textTheme: TextTheme? = null,
            /**
             * Color of the name of the other participant when it is included in the textual
             * information
             */
            val nameColor: Int? = null,
            val lightContrastTextColor: Int? = null
    ) {
        companion object {
            /**
             * Returns null without attributes, so callers can tell that no theme was declared in
             * the layout.
             */
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                attrs ?: return null

                val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TrustFeedbackListingView, 0, 0)

                val textTheme = TextTheme.buildFromAttrs(context, attrs)
                val nameColor = typedArray.trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_nameLabelColor)
                val lightContrastTextColor = typedArray.trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_lightContrastTextColor)

                return ViewTheme(textTheme,
                        nameColor, lightContrastTextColor
                ).also {
                    // Recycled inside also, after all values have been read and the theme is
                    // built.
                    typedArray.recycle()
                }
            }
        }

    }
}
