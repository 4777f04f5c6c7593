/*
 * Wraps a MaterialButton in a FrameLayout together with an inflated progress overlay, so the label
 * and icons can be swapped for a spinner without the widget changing size. The constructor runs
 * init, which adds the button, applies the icon attributes and inflates the overlay. After that,
 * setProgressVisible switches between the two states and keeps the hidden label in savedText. Most
 * setters forward straight to the inner button. Instance state skips the shared child container:
 * child states, overlay visibility and savedText travel in SavedState, and a visible progress
 * state is reapplied after the next layout.
 */
package by.zalrezo.re.ui.widget.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.core.view.doOnLayout
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.google.android.material.button.MaterialButton
import logging.ErrorLogger
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import androidx.core.content.ContextCompat as ContextResources

class ProgressButton : FrameLayout {

    /**
     * This is the label put back when progress hides. The text setter always updates it, but
     * setProgressVisible(true) only overwrites it with a non-blank label.
     */
    private var savedText: CharSequence? = null

    var text: CharSequence? = null
        set(value) {
            field = value
            savedText = value
            // While progress shows, a new label is only stored, and it appears once
            // setProgressVisible(false) restores savedText.
            if (!isProgressVisible()) button.text = value
        }

    private fun setVisibleIcons(isVisible: Boolean) {
        // Icons are hidden by alpha rather than removed, so they still take up space and the
        // button's measured size does not change.
        button.compoundDrawables.forEach { it?.alpha = if (isVisible) 255 else 0 }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle) : super(context, attrs, defStyleAttr) {
        // Init must run here, because button and progressView are lateinit and every setter and
        // state method reads them.
        init(attrs, defStyleAttr)
    }

    private lateinit var progressView: View
    private lateinit var button: MaterialButton

    @SuppressLint("ResourceType")
    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // When built from XML, the container drops its own padding, while the inner button is
        // built from the same attrs and keeps any padding they give it.
        if (attrs != null) setPadding(0, 0, 0, 0)
        attrs.let {
            // In the layout editor no default style is applied to the ProgressButton attributes.
            val styledAttrs = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ProgressButton, defStyleAttr,
                if (isInEditMode) 0 else R.style.Widget_Zalrezo_ProgressButton
            )
            try {
                // The inner button gets the same attrs and defStyleAttr, so button attributes
                // written in XML, such as the text, land on it.
                button = MaterialButton(context, attrs, defStyleAttr).apply { id = R.id.internalProgressButton }

                addView(button)

                // The button fills the container, and setProgressVisible(false) returns it to this
                // size.
                button.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.also { button.layoutParams = it }

                // A value of -1 marks an absent icon attribute and gives a null icon.
                val progressIcon = styledAttrs.getResourceId(R.styleable.ProgressButton_progressIcon, -1)
                setIcon(if (progressIcon == -1) null else ContextResources.getDrawable(context, progressIcon))
                setIconGravity(styledAttrs.getInteger(R.styleable.ProgressButton_progressIconGravity, MaterialButton.ICON_GRAVITY_START))
                setDrawablePadding(styledAttrs.getDimensionPixelSize(R.styleable.ProgressButton_progressDrawablePadding, 0))
                setIconTint(styledAttrs.getColor(R.styleable.ProgressButton_progressIconTint, Color.WHITE))

                // With a non-null root, inflate attaches the layout to this view and returns this
                // view, so the lookups below search the whole hierarchy.
                val parent = LayoutInflater.from(context).inflate(R.layout.progress_alpha, this)


                parent.findViewById<MaterialProgressBar>(R.id.progressBar).apply {
                    setSupportIndeterminateTintList(styledAttrs.getColorStateList(R.styleable.ProgressButton_progressColor))
                }.also { progressBar ->
                    (progressBar.layoutParams as FrameLayout.LayoutParams).apply {
                        // Both dimensions read the same attribute, so the spinner is square: with
                        // no progressSize it is 24dp by 24dp.
                        width = styledAttrs.getDimensionPixelSize(R.styleable.ProgressButton_progressSize, Android.dpToPxInt(24))
                        height = styledAttrs.getDimensionPixelSize(R.styleable.ProgressButton_progressSize, Android.dpToPxInt(24))
                    }.also { progressBar.layoutParams = it }
                }


                parent.findViewById<View>(R.id.scrim)
                styledAttrs.getColor(R.styleable.ProgressButton_progressScrimColor, -1)

                progressView = parent.findViewById(R.id.progress)

                // Assigning through the property also copies the label from XML into savedText.
                text = button.text

                // In the layout editor the overlay is hidden, so the preview shows the plain
                // button.
                if (isInEditMode) setProgressVisible(false)

                // The container draws no background; the inner button supplies it.
                background = null
            } catch (e: Exception) {
                // Errors during setup are logged rather than rethrown, so the constructor itself
                // does not throw.
                ErrorLogger.log(e)
            } finally {
                // The TypedArray is recycled even when setup fails.
                styledAttrs.recycle()
            }
        }
    }

    /**
     * The overlay's visibility is the only record of the progress state; the text setter, saving
     * and restoring all read it.
     */
    fun isProgressVisible() = progressView.visibility == VISIBLE


    /**
     * Each child restores from the one array, keyed by view id, which mirrors saveChildViewStates.
     */
    fun restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
        for (childView in children) {
            childView.restoreHierarchyState(childViewStates)
        }
    }


    /**
     * Collects every child's state into a fresh array, which onSaveInstanceState stores in
     * SavedState.
     */
    fun saveChildViewStates(): SparseArray<Parcelable> = SparseArray<Parcelable>().apply {
        for (childView in children) {
            childView.saveHierarchyState(this)
        }
    }

    // Child states are kept in SavedState instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Every instance gives its inner button the same id, so freezing children into the shared
     * container would let several ProgressButtons overwrite each other's state.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Showing progress pins the overlay to this view's measured size and the button to its own
     * size before clearing the label. For example, a 200x48 button stays 200x48 with no text.
     * Measured sizes are 0 before the first measure, which is why restoring waits for layout.
     */
    fun setProgressVisible(isVisible: Boolean) {
        progressView.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            button.isClickable = false
            // The non-blank check means a second call does not replace the saved label with the
            // text that was already cleared.
            if (button.text.isNotBlank()) savedText = button.text
            (progressView.layoutParams as MarginLayoutParams).apply {
                width = measuredWidth
                height = measuredHeight
            }.also { progressView.layoutParams = it }
            (button.layoutParams as MarginLayoutParams).apply {
                width = button.measuredWidth
                height = button.measuredHeight
            }.also { button.layoutParams = it }
            button.text = null

            setVisibleIcons(false)
        } else {
            (button.layoutParams as MarginLayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }.also { button.layoutParams = it }

            setVisibleIcons(true)

            button.isClickable = true
            // This brings back the latest label, including any text set while progress was
            // showing.
            button.text = savedText
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childViewStates?.let { restoreChildViewStates(it) }
            // Sets the overlay visibility; a visible progress state is fully applied after layout,
            // unless progress was hidden before then.
            progressView.visibility = if (state.isProgressVisible) VISIBLE else GONE
            savedText = state.savedText
            if (state.isProgressVisible) doOnLayout {
                if (isProgressVisible()) {
                    // setProgressVisible(true) copies any non-blank button text into savedText, so
                    // the restored label is held here and put back afterwards.
                    val label = savedText
                    setProgressVisible(true)
                    savedText = label
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Stores the child states, whether the overlay was visible, and the hidden label.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).apply {
        childViewStates = saveChildViewStates()
        isProgressVisible = progressView.visibility == VISIBLE
        savedText = this@ProgressButton.savedText
    }


    /**
     * The parcel order is child states, then the progress flag as 1 or 0, then the label. The
     * Parcel constructor reads in the same order, so both must change together.
     */
    class SavedState : BaseSavedState {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var childViewStates: SparseArray<Parcelable>? = null
        var isProgressVisible: Boolean = false
        var savedText: CharSequence? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // The class loader lets child states whose classes belong to the app be read back.
            childViewStates = source.readSparseArray(SavedState::class.java.classLoader)
            isProgressVisible = source.readInt() == 1
            // This pairs with TextUtils.writeToParcel, which allows a null label and keeps its
            // spans.
            savedText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        }

        @Suppress("UNCHECKED_CAST")
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childViewStates as SparseArray<Any>)
            out.writeInt(if (isProgressVisible) 1 else 0)
            TextUtils.writeToParcel(savedText, out, 0)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            // When the container becomes GONE, the inner button becomes INVISIBLE; other
            // visibilities are copied. The isInitialized check covers calls made before init has
            // assigned the button.
            if (this::button.isInitialized) button.visibility = if (this.visibility == GONE) INVISIBLE else this.visibility
        }
    }

    fun setButtonBackground(drawableRes: Int) {
        button.background = ContextResources.getDrawable(context, drawableRes)
    }

    fun setButtonStyle(style: ProgressButtonStyle) {
        when (style) {
            ProgressButtonStyle.GREEN_OUTLINE_GREY -> {
                button.background = ContextResources.getDrawable(context, R.drawable.bg_button_grey_outline)
                // The text colour is chosen once from the current enabled and pressed state and is
                // not updated when that state changes later.
                if (!button.isEnabled) setTextColor(R.color.zalrezo_green_disabled)
                else if (button.isPressed) setTextColor(R.color.zalrezo_green_active)
                else setTextColor(R.color.zalrezo_green)
            }
            ProgressButtonStyle.GREEN -> {
                button.background = ContextResources.getDrawable(context, R.drawable.bg_button_green)
                setTextColor(R.color.primary_surface)
            }
        }
    }

    fun setDrawablePadding(size: Int) {
        button.iconPadding = size
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner button's enabled flag changes; the container's own flag stays as it was.
        button.isEnabled = enabled
    }

    fun setIcon(drawable: Drawable?) {
        button.icon = drawable
    }

    fun setIconGravity(gravity: Int) {
        button.iconGravity = gravity
    }

    fun setIconTint(tint: Int) {
        button.iconTint = ColorStateList.valueOf(tint)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are handled by the inner button, which fills the container, and
        // setProgressVisible toggles whether it is clickable.
        button.setOnClickListener(l)
    }

    fun setTextColor(@ColorRes color: Int) {
        // Takes a color resource id, unlike setIconTint, which takes a color value.
        button.setTextColor(ContextResources.getColor(context, color))
    }

}
