/*
 * Shows a comment box and a send button that submit a reply or dispute for one trade through a
 * presenter chosen in setup(). Each constructor resolves a theme and runs init(), which inflates
 * the layout, binds the theme and wires the click and text listeners. setup() must run before the
 * button is tapped, or the tap throws. The presenter gets this view as its Ui, and setting
 * requestInProgress or requestCompletedSuccessfully recomputes the button state; the first also
 * crossfades the loader.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.ui.TrustBaseView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.common.TextInputView
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig
import com.fenlelia.trust.feedback.input.ui.LoaderView

class TrustSendTextView : TrustBaseView, SendTextPresenter.Ui {

  /**
   * Theme read from XML attributes; it is used only when no theme was passed to the code
   * constructor.
   */
  private var attrsViewTheme: ViewTheme? = null
  /**
   * Theme currently bound; setSendButtonEnabled reads it on every state change to pick the tint.
   */
  private var viewTheme: ViewTheme? = null

  private val sendButton: TextView by trustBind(R.id.button_send)
  private val commentInput: TextInputView by trustBind(R.id.comment_input)
  private val loader: LoaderView by trustBind(R.id.loader)

  /**
   * Theme passed to the code constructor; it wins over attrsViewTheme in init().
   */
  private var suppliedViewTheme: ViewTheme? = null

  override var listener: Listener? = null

  /**
   * Once true, the button stays disabled even while the input is valid, because updateButtonState
   * ANDs in its negation.
   */
  override var requestCompletedSuccessfully: Boolean = false
    set(value) {
      field = value
      updateButtonState()
    }

  override var requestInProgress: Boolean = false
    set(value) {
      field = value
      // Starting a request passes reverse=false and fades the loader in from 0 to 1. Ending one
      // passes reverse=true, fades it out and restores the button label.
      crossfadeLoader(!requestInProgress)
      updateButtonState()
    }

  private var presenter: SendTextPresenter? = null

  enum class Type {
    DISPUTE, REPLY
  }

  companion object {
    private const val CROSSFADE_DURATION = 200L
  }

  /* ---- View constructors ----- */
  constructor(context: Context, viewTheme: ViewTheme) : super(context) {
    suppliedViewTheme = viewTheme
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
    init()
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
    init()
  }
  /* ---- View constructors ----- */

  private fun init() {
    // Attaches to this view so the trustBind lookups below find their children; it must run before
    // bindViewTheme touches sendButton.
    LayoutInflater.from(context).inflate(R.layout.trust_send_text_view, this, true)

    // Order of precedence: the supplied theme, then the XML theme, then an empty theme whose
    // fields are all null.
    bindViewTheme(suppliedViewTheme ?: attrsViewTheme ?: ViewTheme.Builder().build())

    sendButton.setOnClickListener {
      // Taps are ignored while a request runs, so a request cannot be sent twice.
      if (!requestInProgress) {
        presenter?.sendButtonClicked(commentInput.getText())
            ?: throw IllegalStateException(
                "The view was not setup, use ${TrustSendTextView::class.java.simpleName}.setup()"
            )
      }
    }

    // Each edit re-checks the input's validity and re-tints the button.
    commentInput.onTextChanged = {
      updateButtonState()
    }
  }

  /** Sets up the [TrustSendTextView]. */
  fun setup(
    trustConfig: TrustConfig,
    feedbackConfig: TrustFeedbackConfig,
    tradeToken: String,
    type: Type
  ) {
    // Picks the presenter and the hint and counter strings for the given type; calling setup again
    // replaces the earlier presenter.
    when (type) {
      Type.REPLY -> {
        presenter = SendReplyPresenter(
            tradeToken,
            feedbackConfig.replyApiDataSourceWrite,
            trustConfig.trustLogger,
            this
        )
        commentInput.hintText = resources.getString(R.string.trust_reply_comment_hint)
        commentInput.characterCounterMessage =
            resources.getString(R.string.trust_reply_comment_explanation)
      }
      Type.DISPUTE -> {
        presenter = SendDisputePresenter(
            tradeToken,
            feedbackConfig.disputeDataSourceWrite,
            trustConfig.trustLogger,
            this
        )
        commentInput.hintText = resources.getString(R.string.trust_dispute_comment_hint)
        commentInput.characterCounterMessage =
            resources.getString(R.string.trust_dispute_comment_explanation)
      }
    }
  }

  /**
   * Does nothing if setup was never called.
   */
  fun cancelRequests() {
    presenter?.cancelRequest()
  }

  /**
   * Enabled with no custom background: tint with primaryColor if set, otherwise clear the filter.
   * Enabled with a custom background: clear the filter so the drawable keeps its own colours.
   * Disabled: tint with lightContrastColor, or trust_text_light when it is unset.
   */
  private fun setSendButtonEnabled(enabled: Boolean) {
    sendButton.isEnabled = enabled

    if (enabled) {
      if (viewTheme?.buttonBackground == null) {
        if (viewTheme?.primaryColor != null) {
          sendButton.background.trustSetTintColor(viewTheme!!.primaryColor!!)
        } else {
          sendButton.background.clearColorFilter()
        }
      } else {
        sendButton.background.clearColorFilter()
      }
    } else {
      viewTheme?.lightContrastColor?.let {
        sendButton.background.trustSetTintColor(it)
      } ?: run {
        sendButton.background.trustSetTintColor(
            ContextCompat.getColor(context, R.color.trust_text_light)
        )
      }
    }
  }

  private fun updateButtonState() {
    // Valid input and no success yet enables the button; after a success it is disabled whatever
    // the input holds.
    val isEnabled = commentInput.isInputValid && !requestCompletedSuccessfully
    setSendButtonEnabled(isEnabled)
  }

  /**
   * The label is blanked during the fade in both directions; onAnimationEnd then restores it after
   * a fade-out or keeps it blank after a fade-in.
   */
  private fun crossfadeLoader(reverse: Boolean = false) {
    sendButton.text = ""
    loader.trustVisible(true)
    // The start alpha is set before animating, so each crossfade begins from fully shown or fully
    // hidden.
    loader.alpha = if (reverse) 1f else 0f
    loader.animate().alpha(if (reverse) 0f else 1f).setDuration(CROSSFADE_DURATION)
        .setListener(
            object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                // After fading out, the loader is hidden instead of staying invisible at alpha 0
                // over the button.
                loader.trustVisible(!reverse)
                if (reverse) {
                  sendButton.setText(R.string.trust_send_button)
                } else {
                  sendButton.text = ""
                }
              }
            }
        )
  }

  /**
   * Bind the [ViewTheme].
   */
  fun bindViewTheme(newViewTheme: ViewTheme) {
    // Stored first because updateButtonState reads viewTheme through setSendButtonEnabled.
    this.viewTheme = newViewTheme
    // The background is replaced only when the theme gives one; otherwise the layout's drawable
    // stays.
    if (newViewTheme.buttonBackground != null) {
      sendButton.setBackgroundResource(newViewTheme.buttonBackground)
    }
    sendButton.trustSetFontStyle(newViewTheme.textTheme?.buttonFontStyle)
    updateButtonState()
    commentInput.applyViewTheme(
        TextInputView.ViewTheme(
            primaryColor = newViewTheme.primaryColor,
            lightContrastColor = newViewTheme.lightContrastColor,
            errorColor = newViewTheme.errorColor,
            commentInputBackgroundColor = newViewTheme.commentInputBackgroundColor,
            commentInputLineColor = newViewTheme.commentInputLineColor
        )
    )
  }

  /**
   * Every field is nullable, and null means fall back to the view's default for that property.
   */
  data class ViewTheme(
    val textTheme: TextTheme? = null,
    val primaryColor: Int? = null,
    val lightContrastColor: Int? = null,
    val errorColor: Int? = null,
    val commentInputBackgroundColor: Int? = null,
    val commentInputLineColor: Int? = null,
    @DrawableRes val buttonBackground: Int? = null
  ) {
    internal companion object {

      /**
       * Returns null only when attrs is null. Unset attributes come through as null fields, and
       * the TypedArray is recycled once all values are read.
       */
      internal fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
        if (attrs == null) {
          return null
        }
        val builder = Builder()
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TrustSendTextView, 0, 0
        )
        with(builder) {
          textTheme(
              TextTheme.buildFromAttrs(context, attrs)
          )
          primaryColor(
              typedArray.trustGetColorNullable(R.styleable.TrustSendTextView_trust_primaryColor)
          )
          lightContrastColor(
              typedArray.trustGetColorNullable(
                  R.styleable.TrustSendTextView_trust_lightContrastColor
              )
          )
          errorColor(
              typedArray.trustGetColorNullable(R.styleable.TrustSendTextView_trust_errorColor)
          )
          buttonBackground(
              typedArray.trustGetResourceNullable(
                  R.styleable.TrustSendTextView_trust_buttonBackground
              )
          )
          commentInputBackgroundColor(
              typedArray.trustGetColorNullable(
                  R.styleable.TrustSendTextView_trust_commentInputBackgroundColor
              )
          )
          commentInputLineColor(
              typedArray.trustGetColorNullable(
                  R.styleable.TrustSendTextView_trust_commentInputLineColor
              )
          )
        }
        typedArray.recycle()
        return builder.build()
      }
    }

    /**
     * Each setter returns the same builder so calls can chain; fields never set stay null in the
     * built theme.
     */
    class Builder {
      private var textTheme: TextTheme? = null
      private var primaryColor: Int? = null
      private var lightContrastColor: Int? = null
      private var errorColor: Int? = null
      private var commentInputBackgroundColor: Int? = null
      private var commentInputLineColor: Int? = null
      @DrawableRes private var buttonBackground: Int? = null

      fun build() = ViewTheme(
          textTheme = textTheme,
          primaryColor = primaryColor,
          lightContrastColor = lightContrastColor,
          errorColor = errorColor,
          commentInputBackgroundColor = commentInputBackgroundColor,
          commentInputLineColor = commentInputLineColor,
          buttonBackground = buttonBackground
      )

      fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }

      fun primaryColor(primaryColor: Int?) = apply { this.primaryColor = primaryColor }

      fun lightContrastColor(lightContrastColor: Int?) = apply {
        this.lightContrastColor = lightContrastColor
      }

      fun errorColor(errorColor: Int?) = apply { this.errorColor = errorColor }

      fun commentInputBackgroundColor(commentInputBackgroundColor: Int?) = apply {
        this.commentInputBackgroundColor = commentInputBackgroundColor
      }

      fun commentInputLineColor(commentInputLineColor: Int?) = apply {
        this.commentInputLineColor = commentInputLineColor
      }

      fun buttonBackground(@DrawableRes resId: Int?) = apply {
        this.buttonBackground = resId
      }
    }
  }

  /**
   * Callbacks for the outcome of a send; the view only holds the instance through its Ui property.
   */
  interface Listener {
    fun onSuccess()
    fun onError()
  }
}
