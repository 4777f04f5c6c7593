/*
 * Builds an outlined text input from an inflated layout with a title, an editable field inside a
 * container whose background reflects focus, a static hint shown only while text exists, and an
 * error line. Both text edits and the hint setters go through updateHints, which shows the field's
 * own hint when it is empty and the static hint once it has text. XML attributes are applied once
 * at construction, after inflation, because every setter reaches into the inflated children.
 * Saving bypasses the default per-child dispatch and packs the child states and both hint strings
 * into SavedState.
 */
package by.zalrezo.re.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import by.zalrezo.core.android.ktx.setTextAppearance as applyTextAppearance
import by.zalrezo.re.ui.R
import androidx.core.content.ContextCompat as ContextResources
import views.bindView
import textwatcher.SimpleTextWatcher

@SuppressLint("RestrictedApi", "PrivateResource")
class OutlineInputView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	val editText: EditText
			by bindView(R.id.editText)

	val title: TextView
			by bindView(R.id.title)

	val error: TextView
			by bindView(R.id.error)

	private val staticHint: TextView
			by bindView(R.id.staticHint)

	private val editTextContainer: ViewGroup
			by bindView(R.id.editTextContainer)

	private val focusedState = intArrayOf(android.R.attr.state_focused)

	private var staticHintText: CharSequence? = null
	private var hintText: CharSequence? = null

	init {
		// Inflation must run before readAttributes, since the setters it calls touch the inflated
		// child views.
		initViews()
		orientation = VERTICAL
		readAttributes(attrs, defStyleAttr)
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initViews() {
		LayoutInflater.from(context).inflate(R.layout.view_outline_input, this, true)
		editText.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				// Pushing the focused state onto the container background lets a state-aware
				// drawable switch its look, and the empty array returns it to the default state.
				editTextContainer.background.state = focusedState
			} else {
				editTextContainer.background.state = intArrayOf()
			}
		}

		editText.addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable?) {
				super.afterTextChanged(s)
				// Every edit re-picks the hint: typing the first character hides the field hint
				// and reveals a non-blank static hint, and deleting the last one reverses that.
				updateHints(s)
			}
		})

		isFocusable = true
	}

	private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
		// Without attributes nothing is applied here, so the layout's own input type, length limit
		// and text style stay in effect.
		attrs ?: return

		context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.ZalrezoOutlineInput,
			defStyleAttr,
			0
		).apply {
			try {
				setText(getString(R.styleable.ZalrezoOutlineInput_text))
				setTitle(getString(R.styleable.ZalrezoOutlineInput_title))
				// A missing attribute yields -1, which setMaxLength treats as "leave filters
				// alone".
				setMaxLength(getInteger(R.styleable.ZalrezoOutlineInput_maxLength, -1))
				setHint(getString(R.styleable.ZalrezoOutlineInput_hint))
				setStaticHint(getString(R.styleable.ZalrezoOutlineInput_staticHint))
				setInputType(getInt(R.styleable.ZalrezoOutlineInput_android_inputType, InputType.TYPE_CLASS_TEXT))

				// Only a resolved resource id replaces the container background; -1 means the
				// attribute was absent.
				getResourceId(R.styleable.ZalrezoOutlineInput_background, -1).takeIf { it != -1 }?.let {
					ContextResources.getDrawable(context, it)
				}?.let {
					setEditTextBackground(it)
				}

				// The same appearance goes to the field and the static hint so they match, with a
				// default style when textStyle is unset.
				getResourceId(
					R.styleable.ZalrezoOutlineInput_textStyle, R.style.TextAppearance_Zalrezo_B2_Regular_PrimaryText
				).let {
					editText.applyTextAppearance(it)
					staticHint.applyTextAppearance(it)
				}
			} finally {
				// Recycling in finally returns the TypedArray even if one of the setters throws.
				recycle()
			}
		}
	}

	/**
	 * Overrides default view functionality to prevent EditText from saving text in its state
	 */
	override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
		dispatchThawSelfOnly(container)

	/**
	 * Saving only this view keeps children out of the shared container keyed by their ids, where
	 * sibling instances with the same child ids would collide. Their states travel inside
	 * SavedState instead.
	 */
	override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
		dispatchFreezeSelfOnly(container)

	override fun onSaveInstanceState(): Parcelable {
		val state = SavedState(super.onSaveInstanceState())
		// Children write into a private array scoped to this instance, so the EditText's text is
		// still kept.
		state.childStates = saveChildStates()
		state.staticHintText = staticHintText
		state.hintText = hintText
		return state
	}

	@Suppress("DEPRECATION")
	override fun onRestoreInstanceState(state: Parcelable) {
		if (state is SavedState) {
			// The base state has to be restored first, and it must be the unwrapped superState.
			super.onRestoreInstanceState(state.superState)
			state.childStates?.let { restoreChildStates(it) }
			staticHintText = state.staticHintText
			hintText = state.hintText
		} else {
			super.onRestoreInstanceState(state)
		}
	}

	/**
	 * Saves the hierarchy state of all children into a separate container kept in SavedState
	 */
	private fun saveChildStates(): SparseArray<Parcelable> {
		val childStates = SparseArray<Parcelable>()
		children.forEach {
			it.saveHierarchyState(childStates)
		}
		return childStates
	}

	private fun restoreChildStates(childViewStates: SparseArray<Parcelable>) {
		children.forEach {
			it.restoreHierarchyState(childViewStates)
		}
	}

	private fun updateHints(editable: Editable?) {
		// With null or empty text the static hint is cleared and hidden and the field's own hint
		// is shown.
		if (editable == null || editable.isEmpty()) {
			staticHint.text = null
			staticHint.visibility = GONE
			editText.hint = hintText
		} else {
			staticHint.text = staticHintText
			staticHint.visibility =
				if (!staticHintText.isNullOrBlank()) VISIBLE else GONE
			editText.hint = null
		}
	}

	fun setText(text: CharSequence?) {
		editText.setText(text)
	}

	fun setTitle(text: CharSequence?) {
		title.text = text
		title.visibility =
			if (!text.isNullOrBlank()) VISIBLE else GONE
	}

	fun setMaxLength(maxLength: Int) {
		if (maxLength != -1) {
			// Any value other than -1 replaces every existing filter with this single length
			// limit.
			editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
		}
	}

	fun setHint(text: CharSequence?) {
		hintText = text
		// Applied at once, so a hint set while the field holds text stays hidden until the text is
		// cleared.
		updateHints(editText.editableText)
	}

	fun setStaticHint(text: CharSequence?) {
		staticHintText = text
		updateHints(editText.editableText)
	}

	fun setInputType(type: Int) {
		// setRawInputType changes only the reported input type and leaves the key listener
		// untouched.
		editText.setRawInputType(type)
	}

	fun setEditTextBackground(drawable: Drawable?) {
		editTextContainer.background = drawable
	}

	fun setError(text: CharSequence?) {
		error.text = text
		error.visibility =
			if (!text.isNullOrBlank()) VISIBLE else GONE

		// This sets the EditText's own background, not the container's. Visibility tests blank
		// text but this tests empty text, so " " hides the error line yet picks the error
		// background.
		editText.setBackgroundResource(
			if (!text.isNullOrEmpty()) R.drawable.bg_outline_input_view_error else R.drawable.bg_outline_input_view
		)
	}

	fun setEditTextError(text: CharSequence?) {
		val drawable: Drawable? =
			ContextResources.getDrawable(context, by.zalrezo.compose.ui.R.drawable.basic_ic_info_filled)

		// EditText.setError draws the icon with the bounds it already has, so they are set to the
		// intrinsic size here.
		drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		drawable?.setTint(ContextCompat.getColor(context, R.color.lipstick))

		editText.setError(text, drawable)
	}

	class SavedState : BaseSavedState {
		var childStates: SparseArray<Parcelable>? = null
		var staticHintText: CharSequence? = null
		var hintText: CharSequence? = null

		constructor(superState: Parcelable?) : super(superState)

		@Suppress("UNCHECKED_CAST")
		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			// The write order must match the read order in the Parcel constructor: child states,
			// static hint, then hint.
			out.writeSparseArray(childStates as SparseArray<Any>)
			TextUtils.writeToParcel(staticHintText, out, 0)
			TextUtils.writeToParcel(hintText, out, 0)
		}

		constructor(source: Parcel) : super(source) {
			childStates = source.readSparseArray<Parcelable>(
				SavedState::class.java.classLoader
			)
			staticHintText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
			hintText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(source: Parcel): SavedState =
					SavedState(source)

				// The companion CREATOR is what rebuilds SavedState from a Parcel through the
				// Parcel constructor.
				override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
			}
		}
	}
}
