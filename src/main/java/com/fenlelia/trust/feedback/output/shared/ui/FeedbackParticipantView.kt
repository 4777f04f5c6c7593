/*
 * Renders one feedback participant: name, role, a score shown as a number or as stars, the
 * comment, the date, an optional reply with its author's avatar, and dispute buttons. Content
 * arrives through bindViewModel from a FeedbackParticipantViewModel. Styling arrives through
 * bindViewTheme from a ViewTheme, which is built with its Builder or read from XML attributes by
 * buildFromAttrs. The two bind paths share the viewModel and viewTheme state, because
 * updateNameStyle, updateCommentColor and updateBackground read both. Each bind path calls these
 * helpers again, so whichever bind runs second completes the styling. clearView resets the content
 * by binding a freshly constructed view model.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.StarsView
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.ui.TrustProfileImageView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetDimensionNullable
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetSize
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.model.Role
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackParticipantViewModel
import kotlin.math.roundToInt

/**
 * View representing one feedback participant.
 */
class FeedbackParticipantView : TrustBaseVMView<FeedbackParticipantViewModel> {

    /**
     * Each view is bound through trustBind using an id from trust_feedback_participant, the layout
     * that every constructor inflates into this view.
     */
    private val nameText: TextView by trustBind(R.id.name)
    private val roleText: TextView by trustBind(R.id.role)
    private val dateText: TextView by trustBind(R.id.date)
    private val scoreText: TextView by trustBind(R.id.given_score)
    private val numericalScoreContainer: ViewGroup by trustBind(R.id.numerical_score_container)
    private val starsView: StarsView by trustBind(R.id.stars_view)
    private val commentText: TextView by trustBind(R.id.review_text)

    /**
     * Target of updateBackground, which either replaces this view's background or tints the
     * existing one.
     */
    private val bubble: View by trustBind(R.id.bubble)

    /**
     * A ConstraintLayout Group, so a single visibility call shows or hides all of the reply views
     * together.
     */
    private val replyGroup: Group by trustBind(R.id.reply_group)
    private val replyName: TextView by trustBind(R.id.name_reply)
    private val defaultReplyProfileImageView: TrustProfileImageView by trustBind(R.id.default_avatar_reply)
    private val replyProfileImageView: TrustProfileImageView by trustBind(R.id.avatar_reply)
    private val replyText: TextView by trustBind(R.id.reply_text)
    private val replyDate: TextView by trustBind(R.id.date_reply)

    /**
     * Both buttons get the same listener and the same view model, and bindViewModel makes at most
     * one of them visible.
     */
    private val disputeFeedbackButton: DisputeButtonView by trustBind(R.id.dispute_feedback_button)
    private val disputeReplyButton: DisputeButtonView by trustBind(R.id.dispute_reply_button)

    /**
     * Visible only for a public (not shownInPrivate) entry that has a visible reply.
     */
    private val publicExtraSpaceBottom: Space by trustBind(R.id.public_extra_bottom_margin)

    /**
     * Every constructor inflates with attachToRoot set to true, so the layout's children become
     * direct children of this view before any bound field is read.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_participant, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_participant, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.trust_feedback_participant, this, true)
    }

    /**
     * Read when the click happens rather than at bind time, so it can be assigned before or after
     * bindViewModel.
     */
    var onUserClicked: ((userId: String) -> Unit)? = null

    /**
     * The same callback goes to both dispute buttons; passing null clears it on both.
     */
    fun setDisputeClickListener(listener: ((feedbackId: String) -> Unit)?) {
        disputeFeedbackButton.onDisputeClicked = listener
        disputeReplyButton.onDisputeClicked = listener
    }

    override fun bindViewModel(viewModel: FeedbackParticipantViewModel) {
        nameText.text = viewModel.nameFormatted
        // Restyled after the text is set because the name color depends on whether the current
        // view model is clickable.
        updateNameStyle()
        // Every role other than SELLER gets the buyer string, so the next line hides the label
        // only if the chosen string resource is empty.
        roleText.text = if (viewModel.role == Role.SELLER) resources.getString(R.string.trust_seller) else resources.getString(R.string.trust_buyer)
        roleText.trustVisible(roleText.text.isNotEmpty())
        scoreText.text = viewModel.givenScoreFormatted
        // The rating is written only when a normalized score exists, so with a null score the
        // stars keep whatever rating they were last given.
        viewModel.normalizedGivenScore?.let { starsView.rating = it }
        commentText.text = viewModel.textReviewFormatted
        commentText.trustVisible(commentText.text.isNotEmpty())
        // The comment color follows textReviewVisible, not whether the comment text is empty.
        updateCommentColor()
        // The date becomes null when config or its dateFormatter is absent; its visibility is
        // controlled separately by dateVisible.
        dateText.text = config?.dateFormatter?.formatFullDate(viewModel.givenAt)
        dateText.trustVisible(viewModel.dateVisible)

        // The listener captures this particular view model and replaces any earlier one. A click
        // does nothing unless the model is clickable and has a non-null id.
        setOnClickListener {
            if (viewModel.clickable) viewModel.id?.let {
                onUserClicked?.invoke(it)
            }
        }

        // Reply texts and images are written only while the reply is visible, so a hidden reply
        // keeps the values from its previous bind.
        replyGroup.trustVisible(viewModel.replyVisible)
        if (viewModel.replyVisible) {
            // The configured default avatar goes into its own view. The author URL, if present, is
            // passed to imageLoadCallback, which loads into the separate replyProfileImageView.
            config?.defaultAvatarResId?.let { defaultReplyProfileImageView.setImageResourceWithFade(it, false) }
            viewModel.replyAuthorAvatarUrl?.let { config?.imageLoadCallback?.invoke(replyProfileImageView, it) }
            replyName.text = viewModel.replyNameFormatted
            replyText.text = viewModel.replyTextFormatted
            replyDate.text = config?.dateFormatter?.formatFullDate(viewModel.replyGivenAt)
        }

        // Comparing with FEEDBACK and REPLY means any other DisputeButtonVisibility value hides
        // both buttons.
        disputeFeedbackButton.trustVisible(viewModel.showDisputeButton == FeedbackParticipantViewModel.DisputeButtonVisibility.FEEDBACK)
        disputeReplyButton.trustVisible(viewModel.showDisputeButton == FeedbackParticipantViewModel.DisputeButtonVisibility.REPLY)
        disputeFeedbackButton.viewModel = viewModel.disputeButtonViewModel
        disputeReplyButton.viewModel = viewModel.disputeButtonViewModel

        publicExtraSpaceBottom.trustVisible(!viewModel.shownInPrivate && viewModel.replyVisible)

        // Reply avatar margins depend on whether the feedback is shown in private
        val marginReplyAvatarStart = resources.getDimension(R.dimen.trust_spacing_regular).roundToInt()
        val marginReplyAvatarEnd = resources.getDimension(R.dimen.trust_spacing_double).roundToInt()
        (replyProfileImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (viewModel.shownInPrivate) {
                goneTopMargin = marginReplyAvatarEnd
                MarginLayoutParamsCompat.setMarginStart(this, 0)
                MarginLayoutParamsCompat.setMarginEnd(this, 0)
            } else {
                goneTopMargin = marginReplyAvatarStart
                MarginLayoutParamsCompat.setMarginStart(this, marginReplyAvatarEnd)
                MarginLayoutParamsCompat.setMarginEnd(this, marginReplyAvatarEnd)
            }
        }.also {
            // The modified params are assigned back so the view applies them in the next layout
            // pass.
            replyProfileImageView.layoutParams = it
        }

        // Run last because the white tint depends on shownInPrivate from the view model just
        // bound.
        updateBackground()
    }

    override fun clearView() {
        // Binds a view model built from the context alone, so each field is overwritten with that
        // model's defaults. Exceptions are values guarded by null checks or by replyVisible, which
        // keep their earlier contents.
        bindViewModel(FeedbackParticipantViewModel(context = context))
    }

    /**
     * Stays null until bindViewTheme is called, and every helper treats null as "no theme" and
     * skips theme-driven changes.
     */
    private var viewTheme: ViewTheme? = null

    /**
     * Bind a [ViewTheme] object to this view.
     *
     *  @param theme a [ViewTheme] object
     */
    fun bindViewTheme(theme: ViewTheme) {
        // Stored before the helpers run, because they read the theme from this field rather than
        // from the parameter.
        this.viewTheme = theme
        updateNameStyle()
        updateHorizontalMargin()

        roleText.trustSetFontStyle(theme.textTheme?.detailFontStyle)
        commentText.trustSetFontStyle(theme.textTheme?.bodyFontStyle)
        // Recomputed because the comment's fallback colors come from the theme's body style and
        // its light-contrast color.
        updateCommentColor()
        dateText.trustSetFontStyle(theme.textTheme?.bodyFontStyle)

        scoreText.trustSetFontStyle(theme.textTheme?.totalScoreFontStyle)
        numericalScoreContainer.background.trustSetTintColor(theme.primaryColor)
        numericalScoreContainer.trustSetSize(theme.scoreContainerSize)
        // ScoreDisplayType has two values, so exactly one of the numerical container and the stars
        // view is visible.
        numericalScoreContainer.trustVisible(theme.scoreDisplayType == ViewTheme.ScoreDisplayType.NUMERICAL)
        starsView.trustVisible(theme.scoreDisplayType == ViewTheme.ScoreDisplayType.STARS)
        starsView.setStarImages(theme.starFull, theme.starEmpty)

        replyName.trustSetFontStyle(theme.textTheme?.bodyFontStyle)
        replyText.trustSetFontStyle(theme.textTheme?.bodyFontStyle)
        // Uses the detail style merged with a FontStyle that carries only a color. That color is
        // the theme's light-contrast color, or trust_text_light when the theme has none.
        replyDate.trustSetFontStyle(
            FontStyle.merge(
                theme.textTheme?.detailFontStyle,
                FontStyle(
                    color = theme.lightContrastTextColor ?: ContextCompat.getColor(context, R.color.trust_text_light)
                )
            )
        )

        // Reapplied because the new theme may bring its own background resource.
        updateBackground()

        disputeReplyButton.viewTheme = theme.disputeButtonTheme
        disputeFeedbackButton.viewTheme = theme.disputeButtonTheme
    }

    /**
     * The theme used for rendering the view.
     *
     * @property background resource id of the inner background
     * @property textTheme a [TextTheme] object
     * @property nameLabelStyle style of the name label
     * @property nameLabelSingleLine if true the name label will be displayed on a single line
     * @property nameLabelEndMargin margin at the end of the name label (pixels)
     * @property primaryColor primary color of the theme
     * @property lightContrastTextColor color of text with low-contrast
     * @property disputeButtonTheme a [DisputeButtonView.ViewTheme] object
     * @property scoreContainerSize size of the numerical score container (pixels)
     */
    data class ViewTheme(
        val textTheme: TextTheme? = null,
        val disputeButtonTheme: DisputeButtonView.ViewTheme? = null,
        val nameLabelStyle: FontStyle? = null,
        val nameLabelSingleLine: Boolean = false,
        val nameLabelEndMargin: Int = 0,
        val horizontalMargin: Int? = null,
        val scoreDisplayType: ScoreDisplayType = DEFAULT_SCORE_DISPLAY_TYPE,
        val scoreContainerSize: Int? = null,
        val starFull: Drawable? = null,
        val starEmpty: Drawable? = null,
        val primaryColor: Int? = null,
        val lightContrastTextColor: Int? = null,
        val background: Int? = null,
    ) {
        /**
         * NUMERICAL serves as the default in the data class, in the Builder, and as the fallback
         * when an XML value matches no enum entry.
         */
        companion object {
            val DEFAULT_SCORE_DISPLAY_TYPE = ScoreDisplayType.NUMERICAL

            /**
             * Returns null when no attributes are given. Otherwise the same attrs are also handed
             * to TextTheme and DisputeButtonView.ViewTheme so they can build their nested themes.
             */
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                if (attrs == null) {
                    return null
                }

                val builder = Builder()

                // Reads only the attrs and the theme, with no default style attribute or resource;
                // the TypedArray is recycled once the builder is filled.
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.TrustFeedbackListingView,
                    0,
                    0
                ).apply {
                    builder
                        .textTheme(TextTheme.buildFromAttrs(context, attrs))
                        .disputeButtonTheme(DisputeButtonView.ViewTheme.buildFromAttrs(context, attrs))
                        .nameLabelStyle(
                            FontStyle(
                                color = trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_nameLabelColor)
                            )
                        )
                        .nameLabelSingleLine(getBoolean(R.styleable.TrustFeedbackListingView_trust_nameLabelSingleLine, false))
                        .nameLabelEndMargin(trustGetDimensionNullable(R.styleable.TrustFeedbackListingView_trust_nameLabelEndMargin))
                        .horizontalMargin(
                            trustGetDimensionNullable(
                                R.styleable.TrustFeedbackListingView_trust_participantHorizontalMargin,
                                context.resources.getDimensionPixelSize(R.dimen.trust_spacing_double),
                            )
                        )
                        .scoreDisplayType(ScoreDisplayType.values().associateBy(ScoreDisplayType::value)[getInteger(
                            R.styleable.TrustFeedbackListingView_trust_scoreDisplayType,
                            DEFAULT_SCORE_DISPLAY_TYPE.value
                        )] ?: DEFAULT_SCORE_DISPLAY_TYPE)
                        .scoreContainerSize(trustGetDimensionNullable(R.styleable.TrustFeedbackListingView_trust_scoreContainerSize))
                        .starFull(trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_starFull))
                        .starEmpty(trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_starEmpty))
                        .primaryColor(trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_primaryColor))
                        .lightContrastTextColor(trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_lightContrastTextColor))
                        .background(trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_innerBackground))
                }.recycle()

                // The context is needed here because the star resource ids are turned into
                // drawables only at build time.
                return builder.build(context)
            }
        }

        /**
         * value is the integer that the trust_scoreDisplayType XML attribute holds.
         */
        enum class ScoreDisplayType(val value: Int) {
            NUMERICAL(0),
            STARS(1)
        }

        /**
         * Builder to create a [ViewTheme] object
         */
        class Builder {

            /**
             * Fields stay nullable so that build can tell unset from set. Star entries hold
             * drawable resource ids, not drawables, and unset single-line and end-margin values
             * become false and 0.
             */
            private var textTheme: TextTheme? = null
            private var disputeButtonTheme: DisputeButtonView.ViewTheme? = null
            private var nameLabelStyle: FontStyle? = null
            private var nameLabelSingleLine: Boolean? = null
            private var nameLabelEndMargin: Int? = null
            private var horizontalMargin: Int? = null
            private var scoreDisplayType = DEFAULT_SCORE_DISPLAY_TYPE
            private var scoreContainerSize: Int? = null
            private var starFull: Int? = null
            private var starEmpty: Int? = null
            private var primaryColor: Int? = null
            private var lightContrastTextColor: Int? = null
            private var background: Int? = null

            /**
             * Replaces any previously defined textTheme with a new one.
             *
             * @param textTheme a [TextTheme] object
             * @return this
             */
            fun textTheme(textTheme: TextTheme?) = apply {
                this.textTheme = textTheme
            }

            /**
             * Replaces any previously defined [DisputeButtonView.ViewTheme] with a new one
             */
            fun disputeButtonTheme(theme: DisputeButtonView.ViewTheme?) = apply {
                this.disputeButtonTheme = theme
            }

            /**
             * Replaces any previously defined score container size with a new one.
             *
             * @param size the new size (pixels)
             * @return this
             */
            fun scoreContainerSize(size: Int?) = apply {
                this.scoreContainerSize = size
            }

            /**
             * Replaces any previously defined name label style with a new one.
             *
             * @param style a [FontStyle] object
             * @return this
             */
            fun nameLabelStyle(style: FontStyle) = apply {
                nameLabelStyle = style
            }

            /**
             * Replaces any previously defined information of whether name should be displayed on a single line with a new one.
             *
             * @param isSingleLine a boolean
             * @return this
             */
            fun nameLabelSingleLine(isSingleLine: Boolean) = apply {
                this.nameLabelSingleLine = isSingleLine
            }

            /**
             * Replaces any previously defined size for the end margin of name label with a new one
             *
             * @param size the new size (pixels)
             * @return this
             */
            fun nameLabelEndMargin(size: Int?) = apply {
                nameLabelEndMargin = size
            }

            /**
             * Replaces any previously defined primary color with a new one.
             *
             * @param primaryColor the new color
             * @return this
             */
            fun primaryColor(primaryColor: Int?) = apply {
                this.primaryColor = primaryColor
            }

            /**
             * Replaces any previously defined color of the low-contrast text.
             *
             * @param lightContrastTextColor the new color
             * @return this
             */
            fun lightContrastTextColor(lightContrastTextColor: Int?) = apply {
                this.lightContrastTextColor = lightContrastTextColor
            }

            /**
             * Set the inner background
             *
             * @param background new background resource id
             * @return this
             */
            fun background(@DrawableRes background: Int?) = apply {
                this.background = background
            }

            /**
             * Replaces any previously defined display type with a new one.
             *
             * @param scoreDisplayType a [ScoreDisplayType] object
             * @return this
             */
            fun scoreDisplayType(scoreDisplayType: ScoreDisplayType) = apply {
                this.scoreDisplayType = scoreDisplayType
            }

            /**
             * Replaces any previously defined full star drawable with a new one.
             *
             * @param starFull the new drawable resource id
             * @return this
             */
            fun starFull(@DrawableRes starFull: Int?) = apply {
                this.starFull = starFull
            }

            /**
             * Replaces any previously defined empty star drawable with a new one.
             *
             * @param starEmpty the new drawable resource id
             * @return this
             */
            fun starEmpty(@DrawableRes starEmpty: Int?) = apply {
                this.starEmpty = starEmpty
            }

            /**
             * Replaces any previously defined horizontal margin with a new one.
             *
             * @param size the new margin (pixels)
             * @return this
             */
            fun horizontalMargin(size: Int?) = apply {
                horizontalMargin = size
            }

            /**
             * @return a new instance of [ViewTheme]
             */
            fun build(context: Context) = ViewTheme(
                textTheme = textTheme,
                disputeButtonTheme = disputeButtonTheme,
                nameLabelStyle = nameLabelStyle,
                nameLabelSingleLine = nameLabelSingleLine ?: false,
                nameLabelEndMargin = nameLabelEndMargin ?: 0,
                horizontalMargin = horizontalMargin,
                scoreDisplayType = scoreDisplayType,
                scoreContainerSize = scoreContainerSize,
                starFull = starFull?.let { AppCompatResources.getDrawable(context, it) },
                starEmpty = starEmpty?.let { AppCompatResources.getDrawable(context, it) },
                primaryColor = primaryColor,
                lightContrastTextColor = lightContrastTextColor,
                background = background
            )
        }
    }

    /**
     * Runs only when the theme defines a horizontal margin, and then sets start only on the stars,
     * end only on the date, and both on the comment. A null margin leaves earlier margins
     * unchanged.
     */
    private fun updateHorizontalMargin() {
        viewTheme?.horizontalMargin?.let {
            updateHorizontalMargin(starsView, it)
            updateHorizontalMargin(dateText, end = it)
            updateHorizontalMargin(commentText, it, it)
        }
    }

    /**
     * Returns without effect if the view's params do not carry margins. A null start or end leaves
     * that side as it was, and the params are reassigned so the change is applied.
     */
    private fun updateHorizontalMargin(view: View, start: Int? = null, end: Int? = null) {
        val marginParams = view.layoutParams
        if (marginParams !is ViewGroup.MarginLayoutParams) return

        start?.let { MarginLayoutParamsCompat.setMarginStart(marginParams, it) }
        end?.let { MarginLayoutParamsCompat.setMarginEnd(marginParams, it) }
        view.layoutParams = marginParams
    }

    /**
     * The base style is nameLabelStyle if set, otherwise the text theme's body style. It is merged
     * with a FontStyle whose color is nameLabelStyle's color only when the view model is
     * clickable; in every other case that color is null.
     */
    private fun updateNameStyle() {
        nameText.trustSetFontStyle(
            FontStyle.merge(
                viewTheme?.nameLabelStyle ?: viewTheme?.textTheme?.bodyFontStyle,
                FontStyle(color = if (viewModel?.clickable == true) viewTheme?.nameLabelStyle?.color else null)
            )
        )

        // Only turned on. A later theme with nameLabelSingleLine false does not restore multi-line
        // layout.
        if (viewTheme?.nameLabelSingleLine == true) {
            nameText.setSingleLine()
            nameText.maxLines = 1
            nameText.ellipsize = TextUtils.TruncateAt.END
        }

        (nameText.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Uses the theme's end margin, or 0 with no theme; if the params are not
            // ConstraintLayout params, no margin is changed.
            it.marginEnd = viewTheme?.nameLabelEndMargin ?: 0
            nameText.layoutParams = it
        }
    }

    /**
     * A visible review gets the body color, or trust_text as fallback. Otherwise the
     * light-contrast color is used, or trust_text_light as fallback.
     */
    private fun updateCommentColor() {
        val textColor = if (viewModel?.textReviewVisible == true) {
            viewTheme?.textTheme?.bodyFontStyle?.color ?: ContextCompat.getColor(context, R.color.trust_text)
        } else {
            viewTheme?.lightContrastTextColor ?: ContextCompat.getColor(context, R.color.trust_text_light)
        }
        commentText.setTextColor(textColor)
    }

    /**
     * Without a theme nothing changes. A theme background resource wins; otherwise a private entry
     * has its existing bubble background tinted white, and no branch removes that tint later.
     */
    private fun updateBackground() {
        viewTheme?.let { theme ->
            if (theme.background != null) {
                bubble.setBackgroundResource(theme.background)
            } else if (viewModel?.shownInPrivate == true) {
                bubble.background.trustSetTintColor(ContextCompat.getColor(context, R.color.trust_white))
            }
        }
    }
}
