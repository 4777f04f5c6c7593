/*
 * A form select field built on ConstraintLayout: it inflates a fixed child layout, reads styled
 * attributes and keeps a title, a value text, a left and a right icon, an error, a helper text and
 * a divider in step. Each change to the text goes through updateState, which swaps the right icon
 * for a clear button, resizes and moves the title, then recolours. Tapping the clear button
 * empties the text and calls the optional OnClearListener. The setters all touch lateinit views,
 * so applyAttributes has to bind the children before any of them run.
 */
package by.zalrezo.re.ui.widget.select

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import androidx.core.content.ContextCompat as ContextResources

public class SelectView public constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.selectViewStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Title size in pixels when text is present or the view is not clearable; starts at 12dp in init
   * and can be replaced by the style attribute.
   */
  private var multilineTitleSize = 0f
  private var isClearable = true
  /**
   * Larger, hint-like title size in pixels used while there is no text; starts at 16dp.
   */
  private var titleSize = 0f
  private var onClearListener: OnClearListener? = null
  /**
   * Icon shown when no clearable text is present; View.NO_ID always maps back to the chevron.
   */
  private var rightIconResId: Int = drawable.basic_ic_chevron_thin_down

  private lateinit var textView: TextView
  private lateinit var titleView: TextView
  private lateinit var iconView: ImageView
  private var leftIconView: ImageView? = null
  private lateinit var errorView: TextView
  private lateinit var helperTextView: TextView
  private lateinit var dividerView: View

  /**
   * A view that is not clearable never counts as having text, so it never shows the clear icon and
   * its title stays at multilineTitleSize.
   */
  private fun hasText(): Boolean = isClearable && textView.text.isNullOrEmpty().not()

  init {
    // The defaults are set before applyAttributes so that getDimension falls back to them when the
    // style has no value.
    multilineTitleSize = Android.dpToPxInt(12).toFloat()
    titleSize = Android.dpToPxInt(16).toFloat()
    applyAttributes(attrs, defStyleAttr)
  }

  // Two-argument constructor used when inflating from XML.
  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.selectViewStyle)

  @SuppressLint("ResourceType")
  private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    // Child views are always inflated and bound here; with null attrs the style defaults are used.
    run {
      val typedArray: TypedArray =
        context.theme.obtainStyledAttributes(
          attrs,
          R.styleable.ZalrezoSelectView,
          defStyleAttr,
          R.style.Widget_Zalrezo_SelectView,
        )
      try {
        multilineTitleSize = typedArray.getDimension(
          R.styleable.ZalrezoSelectView_multilineTitleSize,
          multilineTitleSize,
        )
        isClearable = typedArray.getBoolean(R.styleable.ZalrezoSelectView_isClearable, isClearable)
        titleSize = typedArray.getDimension(R.styleable.ZalrezoSelectView_titleSize, titleSize)
        // Must run before the setters below, because they use the lateinit views.
        bindViews()
        setTitle(typedArray.getString(R.styleable.ZalrezoSelectView_title))
        setText(typedArray.getString(R.styleable.ZalrezoSelectView_text))
        setLeftIcon(typedArray.getResourceId(R.styleable.ZalrezoSelectView_leftIcon, View.NO_ID))
        setRightIcon(typedArray.getResourceId(R.styleable.ZalrezoSelectView_rightIcon, View.NO_ID))
        setHelperText(typedArray.getString(R.styleable.ZalrezoSelectView_helperText))
        // Hides the error view, sets the normal divider colour and shows the helper text if it has
        // any.
        setError(null)
        setEnabledInternal(isEnabled)
      } finally {
        // Recycled in finally so the TypedArray is released even if a setter throws.
        typedArray.recycle()
      }
    }
  }

  private fun setEnabledInternal(isEnabled: Boolean) {
    if (isEnabled.not()) {
      // Passing NO_ID restores the chevron; it does not hide the icon.
      setRightIcon(View.NO_ID)
    }
    updateColors()
  }

  public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Returning true takes every touch from the children, so the clear icon cannot be tapped while
    // disabled.
    if (isEnabled.not()) return true
    return super.onInterceptTouchEvent(ev)
  }

  public override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    setEnabledInternal(enabled)
  }

  private fun bindViews() {
    // Clears old children so that binding again does not stack a second copy of the layout;
    // inflate attaches to this and returns it.
    removeAllViews()
    val rootView = inflate(context, R.layout.view_field_multiline_select, this)
    textView = rootView.findViewById(R.id.text)
    titleView = rootView.findViewById(R.id.title)
    iconView = rootView.findViewById(R.id.icon)
    leftIconView = rootView.findViewById(R.id.leftIcon)
    errorView = rootView.findViewById(R.id.selectViewError)
    helperTextView = rootView.findViewById(R.id.helperText)
    dividerView = rootView.findViewById(R.id.divider)
  }

  private fun onClearClicked() {
    // setText(null) runs updateState first, which restores the right icon before the listener is
    // called.
    if (hasText()) {
      setText(null)
      onClearListener?.onClear()
    }
  }

  private fun updateState() {
    updateRightIcon()
    updateTitleLayout()
    updateColors()
  }

  private fun updateColors() {
    if (isEnabled) {
      titleView.setTextColor(
        if (hasError()) {
          ContextResources.getColor(context, R.color.lipstick)
        } else if (textView.text.isNotEmpty()) {
          ContextResources.getColor(context, R.color.secondary_text)
        } else {
          ContextResources.getColor(context, R.color.tertiary_text)
        },
      )
      textView.setTextColor(ContextResources.getColor(context, R.color.primary_text))
      iconView.setDrawableTint(null)
    } else {
      iconView.setDrawableTint(ContextResources.getColor(context, R.color.outline))
      textView.setTextColor(ContextResources.getColor(context, R.color.outline))
      titleView.setTextColor(ContextResources.getColor(context, R.color.outline))
      // setRightIcon only calls updateRightIcon, so this does not loop back into updateColors.
      setRightIcon(View.NO_ID)
    }
  }

  private fun updateRightIcon() {
    if (hasText()) {
      iconView.setImageResource(drawable.basic_ic_close_thin)
      iconView.setOnClickListener { onClearClicked() }
      iconView.isClickable = true
    } else {
      iconView.setImageResource(rightIconResId)
      iconView.setOnClickListener(null)
      iconView.isClickable = false
    }
  }

  // Without text the title is shown large, like a hint, next to the left icon.
  private fun updateTitleLayout() {
    // Example: clearable and empty means a 16dp title with an 18dp top margin and a 30dp left
    // margin if the left icon is visible; otherwise a 12dp title with no margins.
    if (hasText().not() && isClearable) {
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
      // When reached through updateState, updateColors runs next and overrides this colour;
      // setTitle and setLeftIcon do not recolour, so their colour comes from this line.
      titleView.setTextColor(ContextResources.getColor(context, R.color.tertiary_text))
      val lp = titleView.layoutParams as ViewGroup.MarginLayoutParams
      lp.topMargin = Android.dpToPxInt(18)
      lp.leftMargin = if (leftIconView?.isVisible == true) Android.dpToPxInt(30) else 0
      titleView.layoutParams = lp
    } else {
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, multilineTitleSize)
      titleView.setTextColor(ContextResources.getColor(context, R.color.primary_text))
      val lp = titleView.layoutParams as ViewGroup.MarginLayoutParams
      lp.topMargin = Android.dpToPxInt(0)
      lp.leftMargin = 0
      titleView.layoutParams = lp
    }
  }

  public fun setTitle(title: CharSequence?) {
    titleView.text = title
    updateTitleLayout()
  }

  public fun setText(text: CharSequence?) {
    textView.text = text
    // A null or empty value hides the text view.
    textView.isVisible = text.isNullOrEmpty().not()
    updateState()
  }

  public fun setLeftIcon(@DrawableRes resId: Int) {
    if (resId == View.NO_ID) {
      leftIconView?.isVisible = false
    } else {
      leftIconView?.isVisible = true
      leftIconView?.setImageResource(resId)
    }
    updateTitleLayout()
  }

  public fun setRightIcon(@DrawableRes resId: Int) {
    rightIconResId = if (resId == View.NO_ID) drawable.basic_ic_chevron_thin_down else resId
    updateRightIcon()
  }

  public fun setHelperText(text: String?) {
    helperTextView.text = text
    // Shown only when it has text and no error is displayed.
    helperTextView.isVisible =
      (text.isNullOrEmpty().not() &&
        (errorView.text.isNullOrEmpty() || errorView.isVisible.not()))
  }

  /**
   * Both conditions are needed because clearing an error hides the view but keeps its old text.
   */
  public fun hasError(): Boolean = errorView.text.isNullOrEmpty().not() && errorView.isVisible

  public fun getTitle(): CharSequence? = titleView.text

  public fun setError(error: CharSequence?) {
    // Only the helper text is animated; all other children are excluded.
    TransitionManager.beginDelayedTransition(
      this,
      AutoTransition().excludeChildren(this, true).addTarget(helperTextView),
    )

    if (error.isNullOrEmpty()) {
      errorView.isVisible = false
      dividerView.setBackgroundColor(ContextResources.getColor(context, R.color.divider))
      updateColors()
      // Shown whenever it has text, since no error is visible now.
      helperTextView.isVisible = !helperTextView.text.isNullOrEmpty()
    } else {
      errorView.text = error
      errorView.isVisible = true
      errorView.setTextColor(ContextResources.getColor(context, R.color.lipstick))
      dividerView.setBackgroundColor(ContextResources.getColor(context, R.color.lipstick))
      updateColors()
      helperTextView.isVisible = false
    }
    // Ends the pending transition before the call returns.
    TransitionManager.endTransitions(this)
  }

  public fun setOnClearListener(onClearListener: OnClearListener) {
    this.onClearListener = onClearListener
  }

  /**
   * Kotlin lambdas are wrapped so that one listener field serves both overloads; a new call
   * replaces the previous listener.
   */
  public fun setOnClearListener(onClearListener: () -> Unit) {
    setOnClearListener(FunctionClearListener(onClearListener))
  }

  public class FunctionClearListener(
    private val callback: () -> Unit,
  ) : OnClearListener {
    override fun onClear() {
      callback.invoke()
    }
  }

  /**
   * Called after a clear tap has emptied the text.
   */
  public interface OnClearListener {
    public fun onClear()
  }
}
