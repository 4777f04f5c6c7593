package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.feedback.R

/**
 * A view that presents a list item (view model) representing a pending trade between the user and
 * another user. This view has 2 states.
 *
 * One state represents an open trade, whose bubble is highlighted with the pending background color,
 * and the other state represents a trade that is not open, whose bubble has no color filter.
 *
 * The elements of this view are: a title, a pending status and the trade buttons.
 */
public class FeedbackPrivatePendingView : TrustBaseVMView<FeedbackPrivatePendingViewModel> {

    /**
     * Bound lazily by id, so these views resolve only after the layout below is inflated into this
     * view.
     */
    private val bubbleView: View by trustBind(R.id.bubble)
    val titleView: FeedbackTradeTitleView by trustBind(R.id.trade_title_view)
    val pendingView: FeedbackPendingView by trustBind(R.id.pending_view)
    val buttonsView: FeedbackPrivateTradeButtonsView by trustBind(R.id.private_buttons)

    /**
     * Kept so the bubble tint can be recomputed whenever a new view model is bound; null means the
     * default tint applies.
     */
    private var viewTheme: ViewTheme? = null

    /**
     * {@inheritDoc}
     */
    public constructor(context: Context) : super(context) {
        // Attached to this view (attachToRoot true), so the bound child views are looked up inside
        // this view.
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_pending, this, true)
    }

    /**
     * {@inheritDoc}
     */
    public constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_pending, this, true)
    }

    /**
     * {@inheritDoc}
     */
    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_private_pending, this, true)
    }

    /**
     * {@inheritDoc}
     */
    override fun setup(config: TrustConfig) {
        // Children are set up with the same config so their look matches this view.
        super.setup(config)
        titleView.setup(config)
        pendingView.setup(config)
        buttonsView.setup(config)
    }

    /**
     * {@inheritDoc}
     */
    override fun bindViewModel(viewModel: FeedbackPrivatePendingViewModel) {
        // Child view models may be null, which leaves each child to show its own empty state.
        titleView.viewModel = viewModel.titleViewModel
        pendingView.viewModel = viewModel.pendingViewModel
        buttonsView.viewModel = viewModel.buttonsViewModel

        // The tint depends on the trade being open, so it must be refreshed on every bind, not
        // only when the theme changes.
        updateBubbleColor()
    }

    /**
     * Binds [ViewTheme] to this view.
     *
     * @param theme the [ViewTheme] to bind.
     */
    public fun bindViewTheme(theme: ViewTheme) {
        this.viewTheme = theme
        // Only child themes that are present are passed on; a null child theme keeps whatever that
        // child already had.
        theme.titleTheme?.let { titleView.bindViewTheme(it) }
        theme.pendingTheme?.let { pendingView.bindViewTheme(it) }
        theme.buttonsTheme?.let { buttonsView.bindViewTheme(it) }

        // The background is replaced before the tint is applied, so the tint lands on the new
        // drawable rather than on the old one.
        theme.background?.let { bubbleView.setBackgroundResource(it) }

        updateBubbleColor()
    }

    /**
     * Update the background color of the bubbleView when the trade is still open.
     */
    private fun updateBubbleColor() {
        // A null view model, a null pending view model or an unknown state counts as not open and
        // clears the tint.
        if (viewModel?.pendingViewModel?.tradeOpen == true) {
            // Without a themed color the call-to-action background color is used.
            val color = viewTheme?.pendingBackgroundColor
                    ?: ContextCompat.getColor(context, R.color.trust_widget_background_call_to_action)
            // The tint goes on the current background drawable, so a background set later needs
            // this method to run again.
            bubbleView.background.trustSetTintColor(color)
        } else {
            // Clearing the filter undoes a tint left over from a previously bound open trade when
            // this view is reused.
            bubbleView.background.clearColorFilter()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun clearView() {
        // Binding an empty view model resets the children and, as the trade is not open, clears
        // the bubble tint.
        bindViewModel(FeedbackPrivatePendingViewModel())
    }

    /**
     * Theme used to customise and style the [FeedbackPrivatePendingView].
     *
     * @property titleTheme see [FeedbackTradeTitleView.ViewTheme].
     * @property pendingTheme see [FeedbackPendingView.ViewTheme].
     * @property buttonsTheme see [FeedbackPrivateTradeButtonsView.ViewTheme].
     * @property background the background to set the view to. See [View.setBackgroundResource] for more info.
     * @property pendingBackgroundColor the tint color applied to the background of this element while the
     * trade is open.
     */
    public data class ViewTheme(
            val titleTheme: FeedbackTradeTitleView.ViewTheme? = null,

            val pendingTheme: FeedbackPendingView.ViewTheme? = null,

            val buttonsTheme: FeedbackPrivateTradeButtonsView.ViewTheme? = null,

            @DrawableRes
            @AttrRes
            val background: Int? = null,

            @ColorInt
            val pendingBackgroundColor: Int? = null
    ) {

        /**
         * Builder for [ViewTheme].
         *
         * @property titleTheme see [ViewTheme.titleTheme].
         * @property pendingTheme see [ViewTheme.pendingTheme].
         * @property buttonsTheme see [ViewTheme.buttonsTheme].
         * @property background see [ViewTheme.background].
         * @property pendingBackgroundColor see [ViewTheme.pendingBackgroundColor].
         */
        public class Builder {
            /**
             * All fields start as null, so any theme part that is never set falls back to the
             * view's defaults.
             */
            private var titleTheme: FeedbackTradeTitleView.ViewTheme? = null
            private var pendingTheme: FeedbackPendingView.ViewTheme? = null
            private var buttonsTheme: FeedbackPrivateTradeButtonsView.ViewTheme? = null
            @DrawableRes
            @AttrRes
            private var background: Int? = null
            @ColorInt
            private var pendingBackgroundColor: Int? = null

            /**
             * Build the [ViewTheme].
             *
             * @return the [ViewTheme] that has been built.
             */
            public fun build(): ViewTheme {
                // Missing values stay null here, and the view skips them when the theme is bound.
                return ViewTheme(titleTheme, pendingTheme, buttonsTheme, background, pendingBackgroundColor)
            }

            /**
             * Set the [FeedbackTradeTitleView.ViewTheme] of the [titleTheme] to be used when binding a
             * [FeedbackTradeTitleViewModel] to the corresponding [FeedbackTradeTitleView]
             * of the [FeedbackPrivatePendingView].
             *
             * @param titleTheme the [FeedbackTradeTitleView.ViewTheme] to set.
             * @return the [Builder].
             */
            public fun titleTheme(titleTheme: FeedbackTradeTitleView.ViewTheme?): Builder {
                this.titleTheme = titleTheme
                return this
            }

            /**
             * Set the [FeedbackPendingView.ViewTheme] of the [pendingTheme] to be used when binding a
             * [FeedbackPendingViewModel] to the corresponding [FeedbackPendingView]
             * of the [FeedbackPrivatePendingView].
             *
             * @param pendingTheme the [FeedbackPendingView.ViewTheme] to set.
             * @return the [Builder].
             */
            public fun pendingTheme(pendingTheme: FeedbackPendingView.ViewTheme?): Builder {
                this.pendingTheme = pendingTheme
                return this
            }

            /**
             * Set the [FeedbackPrivateTradeButtonsView.ViewTheme] of the [buttonsTheme] to be used when binding a
             * [FeedbackPrivateTradeButtonsViewModel] to the corresponding [FeedbackPrivateTradeButtonsView]
             * of the [FeedbackPrivatePendingView].
             *
             * @param buttonsTheme the [FeedbackPrivateTradeButtonsView.ViewTheme] to set.
             * @return the [Builder].
             */
            public fun buttonsTheme(buttonsTheme: FeedbackPrivateTradeButtonsView.ViewTheme?): Builder {
                this.buttonsTheme = buttonsTheme
                return this
            }

            /**
             * Set [background] that sets the view to. See [View.setBackgroundResource] for more info.
             *
             * The long form for this style in the application's style is:
             *  `<item name="trust_itemBackground">`&#64;drawable/background`</item>`.
             *
             * @param background the background that will be set to the [FeedbackPrivatePendingView].
             * @return the [Builder].
             */
            public fun background(@DrawableRes @AttrRes background: Int?): Builder {
                this.background = background
                return this
            }

            /**
             * Set [pendingBackgroundColor] as the background tint of this element while the trade is open.
             *
             * The long form for this style in the application's style is:
             *  `<item name="trust_pendingTradeBackgroundColor">`&#64;color/color`</item>`.
             *
             * @param pendingBackgroundColor the background tint that will be set to the [FeedbackPrivatePendingView].
             * @return the [Builder].
             */
            public fun pendingBackgroundColor(@ColorInt pendingBackgroundColor: Int?): Builder {
                this.pendingBackgroundColor = pendingBackgroundColor
                return this
            }
        }

        /**
         * Generate the [ViewTheme] that is defined in attrs.xml. Besides the attributes read by
         * the title, pending and buttons themes, these properties are read:
         *  * trust_itemBackground
         *  * trust_pendingTradeBackgroundColor
         *
         * @param context the [Context].
         * @param attrs the [AttributeSet].
         * @return the [ViewTheme] that has been generated, or null when [attrs] is null.
         */
        public companion object {
            /**
             * Returns null when there are no attributes, so callers keep the default look; child
             * themes read the same attributes on their own.
             */
            public fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? =
                    if (attrs != null) {
                        // No default style attribute or resource is passed, so only values given
                        // in the attributes or the theme are read.
                        val typedArray = context.theme.obtainStyledAttributes(
                                attrs,
                                R.styleable.TrustFeedbackListingView,
                                0,
                                0
                        )
                        // Background and pending color are read through nullable getters, so an
                        // absent attribute stays null instead of becoming zero.
                        val viewTheme =
                                Builder()
                                        .titleTheme(FeedbackTradeTitleView.ViewTheme.buildFromAttrs(
                                                context,
                                                attrs
                                        ))
                                        .pendingTheme(FeedbackPendingView.ViewTheme.buildFromAttrs(
                                                context,
                                                attrs
                                        ))
                                        .buttonsTheme(
                                                FeedbackPrivateTradeButtonsView.ViewTheme.buildFromAttrs(
                                                        context,
                                                        attrs
                                                )
                                        )
                                        .background(typedArray.trustGetResourceNullable(
                                                R.styleable.TrustFeedbackListingView_trust_itemBackground
                                        ))
                                        .pendingBackgroundColor(typedArray.trustGetColorNullable(
                                                R.styleable.TrustFeedbackListingView_trust_pendingTradeBackgroundColor
                                        ))
                                        .build()
                        // Recycled only after both values have been read; using the typed array
                        // after this point is not allowed.
                        typedArray.recycle()
                        viewTheme
                    } else {
                        null
                    }
        }
    }
}
