/*
 * Builds a select field on a ConstraintLayout with a title, a description that holds the selected
 * text, an optional left icon and a right icon that can turn into a clear button. Construction
 * reads styled attributes, inflates the child views, and then sets the title, text and icons
 * through the public setters. Each setter ends in the update methods, so the views must be
 * inflated before any setter runs. Nothing about the look is stored; it is worked out from whether
 * the description has text and from isClearable. Clearing empties the description, refreshes the
 * view, and then tells the optional OnClearListener.
 */
package by.zalrezo.filter.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.R as AppCompatR
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.compose.ui.R as ComposeR
import by.zalrezo.core.android.ktx.resolveThemeAttribute
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import by.zalrezo.re.ui.R as UiR
import androidx.core.content.ContextCompat as ContextResources

/**
 * defStyleAttr defaults to the theme attribute selectViewStyle, and Widget_Zalrezo_SelectView is
 * the style resource used as the last fallback when attributes are read.
 */
class FilterSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = UiR.attr.selectViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var iconView: ImageView
    /**
     * Nullable, and every use goes through a safe call, so this is null when the inflated layout
     * has no leftIcon view.
     */
    private var leftIconView: ImageView? = null
    private var onClearListener: OnClearListener? = null
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView

    /**
     * Pixel size for the title when the clear button is showing or the view is not clearable; the
     * multilineTitleSize attribute can override it.
     */
    var multilineTitleSize: Float = Android.dpToPxInt(12).toFloat()

    /**
     * Drawable that iconView shows when there is no clear button; INVALID_RES_ID means no icon.
     * applyAttributes replaces this chevron with filter_ic_chevron.
     */
    private var rightIcon = ComposeR.drawable.basic_ic_chevron_thin_down
    var isClearable = true
    var titleSize = Android.dpToPxInt(16).toFloat()

    /**
     * The property initializers above run before this block, so their values act as the defaults
     * for the attribute reads.
     */
    init {
        applyAttributes(attrs, defStyleAttr)
    }

    private fun clearText() {
        // When the view is not clearable or the text is already empty, nothing happens, so the
        // listener only fires on a real clear.
        if (isClearVisible()) {
            // setText refreshes first, so the listener sees the view already cleared.
            setText(null)
            onClearListener?.onClear()
        }
    }

    private val layout: Int
        get() = R.layout.filter_select_view

    private fun updateTitleStyle() {
        // The title is hidden when a left icon and a description are both shown
        if (leftIconView?.drawable != null && !descriptionView.text.isNullOrEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
            // Example: with isClearable true and text "Minsk" the title is 12dp and primary
            // colored; with empty text it is 16dp and tertiary. When the view is not clearable,
            // the title always uses the multiline size.
            if (isClearVisible() || !isClearable) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, multilineTitleSize)
                titleView.setTextColor(ContextResources.getColor(context, UiR.color.primary_text))
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                titleView.setTextColor(ContextResources.getColor(context, UiR.color.tertiary_text))
            }
        }
    }

    private fun setEnabledInternal(enabled: Boolean) {
        if (!enabled) {
            // Disabling drops the stored right icon, and enabling again does not bring it back.
            setRightIcon(INVALID_RES_ID)
        }
        updateColors()
    }

    @SuppressLint("ResourceType")
    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attrs the views are only inflated, and no title, text or icon is set.
        attrs ?: return inflateViews()
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                UiR.styleable.ZalrezoSelectView,
                defStyleAttr,
                UiR.style.Widget_Zalrezo_SelectView
            )
        try {
            // The sizes and isClearable are read before any setter runs, because setText calls
            // refresh, which reads them.
            multilineTitleSize =
                a.getDimension(UiR.styleable.ZalrezoSelectView_multilineTitleSize, multilineTitleSize)
            isClearable = a.getBoolean(UiR.styleable.ZalrezoSelectView_isClearable, isClearable)
            titleSize = a.getDimension(UiR.styleable.ZalrezoSelectView_titleSize, titleSize)
            inflateViews()
            title = a.getString(UiR.styleable.ZalrezoSelectView_title)
            setText(a.getString(UiR.styleable.ZalrezoSelectView_text))
            setLeftIcon(a.getResourceId(UiR.styleable.ZalrezoSelectView_leftIcon, INVALID_RES_ID))
            setRightIcon(R.drawable.filter_ic_chevron)
            // Gives a view built in the disabled state its disabled look and removes its right
            // icon.
            setEnabledInternal(isEnabled())
        } finally {
            // Runs in finally so the TypedArray is recycled even if a setter throws.
            a.recycle()
        }
    }

    /**
     * Every method that reads titleView, descriptionView or iconView depends on this having run.
     * It runs only from applyAttributes, also when attrs is null.
     */
    fun inflateViews() {
        // Clears the old children so that a second call does not stack another copy of the layout;
        // the lateinit fields then point to the new views.
        removeAllViews()

        val view = View.inflate(context, layout, this)

        descriptionView = view.findViewById(R.id.description)
        titleView = view.findViewById(UiR.id.title)
        iconView = view.findViewById(UiR.id.icon)
        leftIconView = view.findViewById(UiR.id.leftIcon)
    }

    /**
     * Example: isClearable true with empty text gives false, and isClearable false gives false
     * even when there is text.
     */
    fun isClearVisible(): Boolean = isClearable && !descriptionView.text.isNullOrEmpty()

    /**
     * updateColors runs last, so its title color replaces the one updateTitleStyle set.
     */
    fun refresh() {
        updateIcon()
        updateTitleStyle()
        updateColors()
    }

    fun updateColors() {
        if (isEnabled()) {
            // An enabled title is secondary colored when the description has text and tertiary
            // when it is empty.
            titleView.setTextColor(
                ContextResources.getColor(
                    context,
                    if (descriptionView.text.length > 0) UiR.color.secondary_text else UiR.color.tertiary_text
                )
            )
            descriptionView.setTextColor(ContextResources.getColor(context, UiR.color.primary_text))
            val tintColor =
                if (descriptionView.text.isNullOrEmpty()) null else context.resolveThemeAttribute(
                    AppCompatR.attr.colorPrimary
                )
            // A null tint leaves the left icon untinted while no text is selected.
            leftIconView?.setDrawableTint(tintColor)
            iconView.setDrawableTint(null)
        } else {
            leftIconView?.setDrawableTint(ContextResources.getColor(context, UiR.color.outline))
            iconView.setDrawableTint(ContextResources.getColor(context, UiR.color.outline))
            descriptionView.setTextColor(ContextResources.getColor(context, UiR.color.outline))
            titleView.setTextColor(ContextResources.getColor(context, UiR.color.outline))
            // This goes through setRightIcon and updateIcon, so a clearable text still shows the
            // close icon while the view is disabled.
            setRightIcon(INVALID_RES_ID)
        }
    }

    fun updateIcon() {
        when {
            // Order of priority: the clear button first, then the stored right icon, then no icon.
            // Only the clear button is clickable.
            isClearVisible() -> {
                iconView.setImageResource(R.drawable.filter_ic_close_bold)
                iconView.setOnClickListener { clearText() }
                iconView.isClickable = true
            }
            rightIcon != INVALID_RES_ID -> {
                iconView.setImageResource(rightIcon)
                iconView.setOnClickListener(null)
                iconView.isClickable = false
            }
            else -> {
                iconView.setImageDrawable(null)
                iconView.setOnClickListener(null)
                iconView.isClickable = false
            }
        }
    }

    fun setText(text: CharSequence?) {
        descriptionView.text = text
        descriptionView.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        refresh()
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.setTextOrHide(value)
            updateTitleStyle()
        }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true keeps touches away from the children, so the clear button cannot fire
        // while the view is disabled.
        if (!isEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Called after super so that updateColors reads the new isEnabled value.
        setEnabledInternal(enabled)
    }

    fun setLeftIcon(@DrawableRes resId: Int) {
        if (resId == INVALID_RES_ID) {
            leftIconView?.visibility = GONE
        } else {
            leftIconView?.visibility = VISIBLE
            leftIconView?.setImageResource(resId)
        }
        updateTitleStyle()
        updateColors()
    }

    fun setOnClearListener(onClearListener: OnClearListener) {
        this.onClearListener = onClearListener
    }

    /**
     * Wraps the lambda in ClearListenerAdapter; either overload replaces any earlier listener.
     */
    fun setOnClearListener(onClearListener: () -> Unit) {
        setOnClearListener(
            ClearListenerAdapter(
                onClearListener
            )
        )
    }

    /**
     * Stored even while the clear button is showing; it appears once the text is empty or the view
     * is not clearable.
     */
    fun setRightIcon(@DrawableRes resId: Int) {
        rightIcon = resId
        updateIcon()
    }

    interface OnClearListener {

        fun onClear()
    }

    class ClearListenerAdapter(private val action: () -> Unit) : OnClearListener {

        override fun onClear() {
            action()
        }
    }

    companion object {
        /**
         * Serves as the getResourceId default and as the marker for no icon in setLeftIcon,
         * setRightIcon and updateIcon.
         */
        private const val INVALID_RES_ID = -1
    }
}
