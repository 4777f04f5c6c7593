/*
 * Shows a pending-feedback message with an optional leave-review button, styled by a ViewTheme
 * taken from XML attributes or set in code. bindViewModel lays out the message according to
 * tradeOpen and sends clicks out through onLeaveReviewClicked and onUserClicked. bindViewTheme
 * stores the theme so that later binds use its highlight color, and it re-renders any message that
 * is already bound. clearView rebinds a view model built from only the context.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseVMView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetHighlightedText
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R

class FeedbackPendingView : TrustBaseVMView<FeedbackPendingViewModel> {

	/**
	 * Nullable styling overrides; a null background makes bindViewTheme tint the existing bubble
	 * white instead.
	 */
	data class ViewTheme(
		val textTheme: TextTheme? = null,
		@ColorInt val nameLabelColor: Int? = null,
		@DrawableRes
		val buttonBackground: Int? = null,
		@DrawableRes val background: Int? = null
	) {
		class Builder {
			private var textTheme: TextTheme? = null

			@ColorInt
			private var nameLabelColor: Int? = null

			@DrawableRes
			private var buttonBackground: Int? = null

			@DrawableRes
			private var background: Int? = null

			fun build(): ViewTheme {
				return ViewTheme(
					textTheme = textTheme,
					nameLabelColor = nameLabelColor,
					buttonBackground = buttonBackground,
					background = background,
				)
			}

			fun textTheme(textTheme: TextTheme?): Builder {
				this.textTheme = textTheme
				return this
			}

			fun nameLabelColor(nameLabelColor: Int?): Builder {
				this.nameLabelColor = nameLabelColor
				return this
			}

			fun buttonBackground(@DrawableRes resId: Int?): Builder {
				this.buttonBackground = resId
				return this
			}

			fun background(@DrawableRes resId: Int?): Builder {
				this.background = resId
				return this
			}
		}

		companion object {
			/**
			 * Reads the TrustFeedbackListingView styleable and returns null when no attributes are
			 * given.
			 */
			fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
				if (attrs == null) return null
				val builder = Builder()

				val localAttr = context.theme.obtainStyledAttributes(
					attrs,
					R.styleable.TrustFeedbackListingView,
					0,
					0
				)

				builder.textTheme(TextTheme.buildFromAttrs(context, attrs))
				builder.nameLabelColor(
					localAttr.trustGetColorNullable(R.styleable.TrustFeedbackListingView_trust_nameLabelColor)
				)
				builder.buttonBackground(
					localAttr.trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_leaveReviewButtonBackground)
				)
				builder.background(
					localAttr.trustGetResourceNullable(R.styleable.TrustFeedbackListingView_trust_innerBackground)
				)

				// Recycled only after the last read, because the TypedArray must not be used
				// afterward.
				localAttr.recycle()
				return builder.build()
			}
		}
	}

	private val bubble: View by trustBind(R.id.bubble)
	private val message: TextView by trustBind(R.id.message)
	private val leaveReviewButton: Button by trustBind(R.id.button_leave_review)

	var onLeaveReviewClicked: ((tradeToken: String) -> Unit)? = null
	var onUserClicked: ((userId: String) -> Unit)? = null

	private var viewTheme: ViewTheme? = null

	/**
	 * Each constructor inflates the same layout into this view as its children.
	 */
	constructor(context: Context) : super(context) {
		View.inflate(context, R.layout.trust_feedback_pending, this)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		View.inflate(context, R.layout.trust_feedback_pending, this)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		View.inflate(context, R.layout.trust_feedback_pending, this)
	}

	override fun bindViewModel(viewModel: FeedbackPendingViewModel) {
		leaveReviewButton.trustVisible(viewModel.leaveReviewButtonVisible)

		// An open trade gets double-spacing padding on all four sides, centered text and a visible
		// bubble. Otherwise the padding is 0, the text is start-aligned and the bubble is hidden.
		val messagePadding = if (viewModel.tradeOpen) {
			resources.getDimensionPixelOffset(R.dimen.trust_spacing_double)
		} else {
			0
		}
		message.gravity = if (viewModel.tradeOpen) {
			Gravity.CENTER_HORIZONTAL
		} else {
			Gravity.START
		}
		message.setPadding(messagePadding, messagePadding, messagePadding, messagePadding)

		// Cleared first so that a view model without a message does not leave the previous text
		// showing.
		message.text = null
		viewModel.message?.let {
			// Before a theme is bound, viewTheme is null, so the highlight color passed here is
			// null.
			message.trustSetHighlightedText(
				it,
				viewModel.nameFormatted,
				viewTheme?.nameLabelColor
			)
		}
		leaveReviewButton.setOnClickListener {
			// Because of the safe call, the token is only evaluated when a callback is set.
			onLeaveReviewClicked?.invoke(viewModel.tradeToken!!)
		}

		message.setOnClickListener {
			// The null check on userId lets it be passed as a non-null String.
			if (onUserClicked != null && viewModel.userClickable && viewModel.userId != null) {
				onUserClicked?.invoke(viewModel.userId)
			}
		}

		bubble.trustVisible(viewModel.tradeOpen)
	}

	/**
	 * Works before or after bindViewModel, since the stored color is also read by later binds.
	 */
	fun bindViewTheme(viewTheme: ViewTheme) {
		this.viewTheme = viewTheme
		message.trustSetFontStyle(viewTheme.textTheme?.bodyFontStyle)
		val viewModel = viewModel
		viewModel?.message?.let {
			// Unlike bindViewModel, this path highlights the name only for clickable users and
			// shows plain text otherwise.
			if (viewModel.userClickable) {
				message.trustSetHighlightedText(
					newText = it,
					textToHighlight = viewModel.nameFormatted,
					highlightColor = viewTheme.nameLabelColor
				)
			} else {
				message.text = it
			}
		}

		viewTheme.background?.let {
			bubble.setBackgroundResource(it)
		} ?: run {
			bubble.background.trustSetTintColor(ContextCompat.getColor(context, R.color.trust_white))
		}
		leaveReviewButton.trustSetFontStyle(viewTheme.textTheme?.buttonFontStyle)
		viewTheme.buttonBackground?.let {
			leaveReviewButton.setBackgroundResource(it)
		}
	}

	/**
	 * Rebinding also points the click listeners at the new view model, not the old one.
	 */
	override fun clearView() {
		bindViewModel(FeedbackPendingViewModel(context))
	}
}
