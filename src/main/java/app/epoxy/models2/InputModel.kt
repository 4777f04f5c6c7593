/*
 * Epoxy row for a text input. On bind the holder sets the hint, the error or helper text, the
 * length limit, the input type and the line count. It then shows either a fixed read-only text for
 * free-pro items or the item's value with a watcher that reports each edit through InputListener2.
 * The watcher lives in the holder and is created at most once per binding. unbind removes and
 * forgets it, so the next bind builds a new one for the new item and listener.
 */
package app.epoxy.models2

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.core.content.ContextCompat
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.ktx.isContentDifferent
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.base.data.InputItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import textwatcher.SimpleTextWatcher

abstract class InputModel : EpoxyModelWithHolder<InputModel.InputHolder>() {
    
    interface InputListener2 {
        fun onInputChanged(item: InputItem, value: String?)
    }
    
    @EpoxyAttribute
    lateinit var item: InputItem
    
    @EpoxyAttribute
    lateinit var listener: InputListener2
    
    override fun getDefaultLayout(): Int = R.layout.settings_view_input
    
    override fun bind(holder: InputHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }
    
    /**
     * Without this, a recycled view would keep the old watcher and report edits against the
     * previous item.
     */
    override fun unbind(holder: InputHolder) {
        super.unbind(holder)
        holder.clearWatcher()
    }
    
    class InputHolder : EditTextEpoxyHolder() {
        
        private val input by bindViewById<InputView>(R.id.input)
        /**
         * Null after clearWatcher and on free-pro binds; otherwise it holds the item and listener
         * from the bind that created it.
         */
        private var watcher: TextWatcher? = null
        
        fun bind(item: InputItem, listener: InputListener2) {
            input.setHint(context.getString(item.hint))
            
            // An error takes precedence; the helper text is only updated when there is no error.
            if (item.error != null) {
                input.setError(item.error)
            } else {
                input.setError(null)
                input.setHelperText(item.description?.let {
                    context.getString(it.toInt())
                })
            }
            
            // A null maxLength is passed on as 0.
            input.setMaxLength(item.maxLength ?: 0)
            input.setInputType(item.inputType.value)
            input.editText.imeOptions = IME_ACTION_DONE
            input.editText.maxLines = item.maxLines
            
            bindEditText(item, listener)
        }
        
        fun bindEditText(item: InputItem, listener: InputListener2) {
            // Free-pro items show a fixed text in tertiary colour, cannot be focused or clicked,
            // and get no watcher, so nothing is reported.
            if (item.isFreePro) {
                input.editText.apply {
                    setText(context.getString(ResourcesR.string.settings_general_info_free_pro_text))
                    isClickable = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isCursorVisible = false
                    setTextColor(ContextCompat.getColor(context, ResourcesR.color.tertiary_text))
                }
            } else {
                // Guarded so repeated binds do not stack watchers and fire onInputChanged several
                // times per keystroke.
                if (watcher == null) {
                    watcher = InputTextWatcher(listener, item)
                    input.editText.addTextChangedListener(watcher)
                }
                
                input.editText.apply {
                    // Only push the item's value into the field when it differs, keeping the cursor intact
                    if (text.toString().isContentDifferent(item.value)) {

                        // The watcher is detached around setText so the listener does not get back
                        // the value it just supplied. It is re-attached afterwards so user edits
                        // are still reported.
                        removeTextChangedListener(watcher)
                        setText(item.value)
                        // The cursor goes to the end: value "abc" gives selection 3; a null value
                        // gives 0.
                        setSelection(item.value?.length ?: 0)
                        addTextChangedListener(watcher)
                    }
                    // Editability is applied on every bind, also when the value is already shown.
                    isClickable = item.editable
                    isFocusable = item.editable
                    isFocusableInTouchMode = item.editable
                    isCursorVisible = item.editable
                }
            }
        }
        
        /**
         * Called from unbind; after it, the field no longer reports to any listener.
         */
        fun clearWatcher() {
            input.editText.removeTextChangedListener(watcher)
            watcher = null
        }
        
        /**
         * Sends the full text after each change, with the item captured when the watcher was
         * built; a null Editable gives a null value.
         */
        private class InputTextWatcher(
            private val listener: InputListener2,
            private val item: InputItem,
        ) : SimpleTextWatcher() {
            
            override fun afterTextChanged(s: Editable?) {
                listener.onInputChanged(item, s?.toString())
            }
        }
    }
}
