/*
 * A compound text field that inflates a layout holding a TextInputLayout, a ZalrezoEditText and
 * two icon ImageViews, then applies the ZalrezoInput XML attributes through the same public
 * setters that callers use. Those setters forward values to the inner views. The icon setters also
 * add or remove 32dp of edit text padding on their side. The error and helper setters re-run the
 * helper padding tweak, because the layout may have only just created its helper view. The
 * children's instance state goes into a nested SavedState instead of the shared container. Every
 * InputView inflates the same layout, so its children share ids with other instances, and this
 * keeps their states apart.
 */
package by.zalrezo.re.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import by.zalrezo.core.android.ktx.removeLengthFilter
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.core.android.ktx.setMaxLength
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat as ContextResources

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are set in inflateViews during init; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leftIcon: ImageView
    lateinit var rightIcon: ImageView
    lateinit var editText: ZalrezoEditText
    lateinit var inputLayout: TextInputLayout

    /**
     * Inflation must come first, because every setter called while applying attributes touches the
     * lateinit views.
     */
    init {
        inflateViews()
        applyAttributes(attrs, defStyleAttr)
    }

    /**
     * With null attrs nothing is applied and the inflated defaults stay.
     */
    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray =
                context.theme
                    .obtainStyledAttributes(attrs, R.styleable.ZalrezoInput, defStyleAttr, 0)
            try {
                isEnabled = typedArray.getBoolean(R.styleable.ZalrezoInput_enabled, true)
                setText(typedArray.getString(R.styleable.ZalrezoInput_text))
                setError(typedArray.getString(R.styleable.ZalrezoInput_error))
                setHelperText(typedArray.getString(R.styleable.ZalrezoInput_helperText))
                // -1 marks a missing resource id and yields a null drawable, which hides the icon
                // and zeroes its side padding.
                setLeftIcon(
                    typedArray
                        .getResourceId(R.styleable.ZalrezoInput_leftIcon, -1)
                        .takeIf { it != -1 }
                        ?.let { ContextResources.getDrawable(context, it) }
                )
                setRightIcon(
                    typedArray
                        .getResourceId(R.styleable.ZalrezoInput_rightIcon, -1)
                        .takeIf { it != -1 }
                        ?.let { ContextResources.getDrawable(context, it) }
                )
                // The default of 0 turns the counter off. Because isLimitInput is left false, an
                // XML maxLength only drives the counter and never blocks typing.
                setMaxLength(typedArray.getInt(R.styleable.ZalrezoInput_maxLength, 0))
                setHint(typedArray.getString(R.styleable.ZalrezoInput_hint))
                setPlaceholder(typedArray.getString(R.styleable.ZalrezoInput_placeholder))
                setSingleLine(typedArray.getBoolean(R.styleable.ZalrezoInput_singleLine, false))
                // setRawInputType changes the keyboard type without replacing the edit text's key
                // listener or transformation method.
                setInputType(typedArray.getInt(R.styleable.ZalrezoInput_android_inputType, InputType.TYPE_CLASS_TEXT))
            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters throws.
                typedArray.recycle()
            }
        }
    }

    fun inflateViews() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context)
            .inflate(R.layout.view_input, this, true)
            .also {
                leftIcon = findViewById(R.id.leftIcon)
                rightIcon = findViewById(R.id.rightIcon)
                editText = findViewById(R.id.edittext)
                inputLayout = findViewById(R.id.inputContainer)

                adjustHelperTextPadding()

                inputLayout.isHintAnimationEnabled = true
                inputLayout.isHintEnabled = true
                isFocusable = true
            }
    }

    /**
     * It climbs two parents up from the helper text view. If the layout has not created that view
     * yet, nothing happens, which is why setError and setHelperText call this again.
     */
    fun adjustHelperTextPadding() {
        // Removes the start padding of the container that holds the helper text
        inputLayout.findViewById<View>(com.google.android.material.R.id.textinput_helper_text)?.let {
            (it.parent?.parent as? View)?.apply { setPadding(0, paddingTop, paddingRight, paddingBottom) }
        }
    }

    // Child states are kept in SavedState instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own entry is restored here; onRestoreInstanceState restores the
        // children from SavedState.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Any state that is not a SavedState goes straight to the superclass, and the children keep
     * their current state.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childStates?.apply { restoreChildStates(this) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).apply {
        // The children's hierarchy state is collected into a fresh SparseArray private to this
        // view, keyed by child id.
        childStates = saveChildStates()
    }

    fun restoreChildStates(childViewStates: SparseArray<Parcelable>) {
        children.forEach { it.restoreHierarchyState(childViewStates) }
    }

    fun saveChildStates(): SparseArray<Parcelable> = SparseArray<Parcelable>().also {
        children.forEach { child -> child.saveHierarchyState(it) }
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    fun setTransformationMethod(transformationMethod: TransformationMethod?) {
        editText.transformationMethod = transformationMethod
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val iconColor = ContextResources.getColor(
            context,
            if (enabled) {
                R.color.tertiary_text
            } else {
                R.color.outline
            }
        )
        leftIcon.setDrawableTint(iconColor)
        rightIcon.setDrawableTint(iconColor)
        // After the super call, isEnabled already equals enabled.
        inputLayout.isEnabled = isEnabled
        editText.isEnabled = enabled
    }

    fun setError(error: CharSequence?) {
        inputLayout.error = error
        // A null or empty error turns the error area off instead of leaving an empty error shown.
        inputLayout.isErrorEnabled = !error.isNullOrEmpty()
        adjustHelperTextPadding()
    }

    fun setHelperText(text: String?) {
        inputLayout.helperText = text
        adjustHelperTextPadding()
    }

    fun setHint(hint: CharSequence?) {
        inputLayout.hint = hint
    }

    fun setPlaceholder(placeholder: CharSequence?) {
        inputLayout.placeholderText = placeholder
    }

    fun setSingleLine(isSingleLine: Boolean) {
        editText.isSingleLine = isSingleLine
    }

    fun setInputType(inputType: Int) {
        editText.setRawInputType(inputType)
    }

    fun setLeftIcon(drawable: Drawable?) {
        if (drawable == null) {
            leftIcon.visibility = GONE
            leftIcon.setImageDrawable(null)
            // The start padding is reset to 0, not to any padding the layout originally gave the
            // edit text.
            editText.setPadding(0, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        } else {
            leftIcon.visibility = VISIBLE
            leftIcon.setImageDrawable(drawable)
            editText.setPadding(
                Android.dpToPxInt(32),
                editText.paddingTop,
                editText.paddingRight,
                editText.paddingBottom
            )
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        if (drawable == null) {
            rightIcon.visibility = GONE
            rightIcon.setImageDrawable(null)
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                0,
                editText.paddingBottom
            )
        } else {
            rightIcon.visibility = VISIBLE
            rightIcon.setImageDrawable(drawable)
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                Android.dpToPxInt(32),
                editText.paddingBottom
            )
        }
    }

    fun setOnRightIconClickListener(listener: OnClickListener?) {
        rightIcon.setOnClickListener(listener)
    }

    /**
     * counterMaxLength is set even when the counter is off. For example, setMaxLength(20) shows a
     * 0/20 counter and lets typing go past it, while setMaxLength(20, true) also adds a length
     * filter; a length of 0 or less removes the filter.
     */
    fun setMaxLength(length: Int, isLimitInput: Boolean = false) {
        inputLayout.run {
            counterMaxLength = length
            isCounterEnabled = length > 0
            if (length > 0 && isLimitInput) {
                // Inside run, editText resolves to the TextInputLayout's nullable getEditText(),
                // not to this class's field.
                editText?.setMaxLength(length)
            } else {
                editText?.removeLengthFilter()
            }
        }
    }

    /**
     * Carries the children's hierarchy states alongside the superclass state.
     */
    class SavedState : BaseSavedState {
        var childStates: SparseArray<Parcelable>? = null

        constructor(source: Parcel) : super(source) {
            // Reads with the SavedState class loader so that the children's Parcelable classes can
            // be resolved.
            childStates = source.readSparseArray<Parcelable>(javaClass.classLoader)
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // A null childStates is written as a missing array and read back as null, and
            // onRestoreInstanceState then skips the child restore.
            out.writeSparseArray(childStates as SparseArray<Any>)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as the static field that the Parcelable machinery looks up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
