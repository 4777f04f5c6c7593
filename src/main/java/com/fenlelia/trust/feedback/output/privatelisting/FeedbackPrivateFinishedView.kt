/*
 * Shows a finished private trade as a bubble holding three child views (trade title, participant,
 * action buttons) inflated from one layout. setup pushes the config to this view and then to each
 * child, and bindViewModel hands each child its slice of the combined view model. clearView
 * rebinds an all-null model so every child is reset together. A ViewTheme parsed from XML
 * attributes styles each part only where a value was given.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.shared.ui.FeedbackParticipantView

class FeedbackPrivateFinishedView : TrustBaseVMView<FeedbackPrivateFinishedViewModel> {

    private val bubbleView: View by trustBind(R.id.bubble)
    val titleView: FeedbackTradeTitleView by trustBind(R.id.trade_title_view)
    val participantView: FeedbackParticipantView by trustBind(R.id.participant_view)
    val buttonsView: FeedbackPrivateTradeButtonsView by trustBind(R.id.private_buttons)

    /**
     * Every constructor inflates the same layout attached to this view, so the bound child ids
     * resolve inside it whichever constructor the framework calls.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_finished, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_finished, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_finished, this, true)
    }

    /**
     * The parent config is applied before the children; the child setup calls are deprecated, and
     * each suppression silences only that warning.
     */
    override fun setup(config: TrustConfig) {
        super.setup(config)
        @Suppress("DEPRECATION")
        titleView.setup(config)
        @Suppress("DEPRECATION")
        participantView.setup(config)
        @Suppress("DEPRECATION")
        buttonsView.setup(config)
    }

    /**
     * Child view models may be null, and are passed through unchanged.
     */
    override fun bindViewModel(viewModel: FeedbackPrivateFinishedViewModel) {
        titleView.viewModel = viewModel.titleViewModel
        participantView.viewModel = viewModel.participantViewModel
        buttonsView.viewModel = viewModel.buttonsViewModel
    }

    override fun clearView() {
        // The default constructor leaves all three child models null, so each child is cleared the
        // same way as by a normal bind.
        bindViewModel(FeedbackPrivateFinishedViewModel())
    }

    /**
     * A null entry leaves that part's current styling untouched instead of resetting it, so a
     * theme can override just one piece.
     */
    fun bindViewTheme(viewTheme: ViewTheme) {
        viewTheme.titleTheme?.let { titleView.bindViewTheme(it) }
        viewTheme.participantTheme?.let { participantView.bindViewTheme(it) }
        viewTheme.buttonsTheme?.let { buttonsView.bindViewTheme(it) }
        // The background is a drawable resource id and is applied to the bubble, not to this view
        // itself.
        viewTheme.background?.let { bubbleView.setBackgroundResource(it) }
    }

    data class ViewTheme(
            val titleTheme: FeedbackTradeTitleView.ViewTheme? = null,
            val participantTheme: FeedbackParticipantView.ViewTheme? = null,
            val buttonsTheme: FeedbackPrivateTradeButtonsView.ViewTheme? = null,
            @DrawableRes val background: Int? = null
    ) {

        companion object {
            /**
             * Returns null when no attributes are given; otherwise each child parses its own theme
             * from the same attrs, and only the item background is read here from the
             * TrustFeedbackListingView styleable.
             */
            fun buildFromAttrs(context: Context, attrs: AttributeSet?) : ViewTheme? {
                if (attrs == null) return null
                val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TrustFeedbackListingView, 0, 0)
                return Builder()
                        .titleTheme(FeedbackTradeTitleView.ViewTheme.buildFromAttrs(context, attrs))
                        .participantTheme(FeedbackParticipantView.ViewTheme.buildFromAttrs(context, attrs))
                        .buttonsTheme(FeedbackPrivateTradeButtonsView.ViewTheme.buildFromAttrs(context, attrs))
                        .background(typedArray.trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_itemBackground))
                        .build()
                        .also { typedArray.recycle() }
            }
        }

        /**
         * Every setter returns the same builder, so calls chain, and any theme not set stays null
         * in the built ViewTheme.
         */
        class Builder {

            private var titleTheme: FeedbackTradeTitleView.ViewTheme? = null
            private var participantTheme: FeedbackParticipantView.ViewTheme? = null
            private var buttonsTheme: FeedbackPrivateTradeButtonsView.ViewTheme? = null
            private var background: Int? = null

            fun build() = ViewTheme(
                    titleTheme = titleTheme,
                    participantTheme = participantTheme,
                    buttonsTheme = buttonsTheme,
                    background = background
            )

            fun titleTheme(viewTheme: FeedbackTradeTitleView.ViewTheme?) =
                apply { this.titleTheme = viewTheme }

            fun participantTheme(viewTheme: FeedbackParticipantView.ViewTheme?) =
                apply { this.participantTheme = viewTheme }

            fun buttonsTheme(viewTheme: FeedbackPrivateTradeButtonsView.ViewTheme?) =
                apply { this.buttonsTheme = viewTheme }

            fun background(@DrawableRes background: Int?) = apply { this.background = background }
        }
    }
}
