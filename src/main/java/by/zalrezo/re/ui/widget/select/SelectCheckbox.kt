/*
 * A ConstraintLayout row that inflates a title with two controls, a Compose checkbox and a switch,
 * and shows one of them through a styled attribute or setType. One MutableLiveData holds the
 * checked value for both controls: setChecked writes it and syncs the switch, the Compose checkbox
 * observes it, and user changes from either control write it back and notify the checked-change
 * listener. Row clicks toggle the switch before running the caller's click listener. initViews
 * must run before applyAttributes, because setTitle and setType look up children of the inflated
 * layout.
 */
package by.zalrezo.re.ui.widget.select

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.re.ui.R

/**
 * Row with a title and either a Compose checkbox or a switch.
 *
 * @param defStyleAttr base style attribute
 */
public class SelectCheckbox @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.selectCheckboxStyle,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var titleView: TextView
    /**
     * Assigned only by setType(SWITCH), so while the checkbox is shown, row clicks toggle nothing.
     */
    private var switchView: CompoundButton? = null
    private var checkboxView: ComposeView? = null

    private val checkedState: MutableLiveData<Boolean> = MutableLiveData(false)

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Nullable because LiveData values are, though it starts as false and only Booleans are
     * written.
     */
    public fun isChecked(): Boolean? = checkedState.value

    public fun setChecked(isChecked: Boolean) {
        checkedState.value = isChecked
        // In switch mode a real state change fires the switch's listener, so handleSwitchChecked
        // runs and the checked-change listener is called even for programmatic changes.
        switchView?.isChecked = isChecked
    }

    public fun getTitle(): String? = titleView.text?.toString()

    public fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    init {
        initViews()
        applyAttributes(attrs, defStyleAttr)
    }

    @SuppressLint("ResourceType")
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no attrs, setType is never called, so which control shows is left to the inflated
        // layout.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ZalrezoSelectCheckbox,
                defStyleAttr,
                R.style.Widget_Zalrezo_SelectCheckbox
            )

            try {
                setTitle(a.getString(R.styleable.ZalrezoSelectCheckbox_title))
                setType(
                    Type.fromValue(
                        a.getInt(
                            R.styleable.ZalrezoSelectCheckbox_checkboxView,
                            Type.CHECKBOX.value
                        )
                    )
                )
                // Runs after setType so that switchView is already assigned when the state is
                // pushed to it.
                setChecked(a.getBoolean(R.styleable.ZalrezoSelectCheckbox_android_checked, false))
            } finally {
                a.recycle()
            }
        }
    }

    private fun initViews() {
        View.inflate(context, R.layout.view_field_select_checkbox, this)
        titleView = findViewById(R.id.title)
        // Installs the wrapping click handler even without an outside listener, so tapping the row
        // still toggles the switch.
        setOnClickListener(null)
    }

    private fun handleClick(listener: OnClickListener?, view: View) {
        // toggle goes through the switch's listener, which updates checkedState before the outer
        // listener runs.
        switchView?.toggle()
        listener?.onClick(view)
    }

    private fun handleSwitchChecked(buttonView: CompoundButton, checked: Boolean) {
        checkedState.value = checked
        onCheckedChangeListener?.invoke(checked)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { view -> handleClick(l, view) }
    }

    public fun setOnCheckedChangeListener(onCheckedChangeListener: ((Boolean) -> Unit)?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    // Shows the control of the given type and hides the other one.
    public fun setType(type: Type) {
        if (type == Type.CHECKBOX) {
            checkboxView = findViewById(R.id.checkbox)
            checkboxView?.isVisible = true
            // observeAsState recomposes the checkbox whenever checkedState changes, including from
            // setChecked.
            checkboxView?.setContent {
                ZalrezoTheme {
                    val checked by checkedState.observeAsState()

                    Checkbox(
                        checked = checked ?: false,
                        modifier = Modifier.size(32.dp),
                        onCheckedChange = remember(this) {
                            { isChecked ->
                                checkedState.value = isChecked
                                onCheckedChangeListener?.invoke(isChecked)
                            }
                        }
                    )
                }
            }

            // The switch is looked up locally, not stored, so switchView stays null in this mode.
            val switch = findViewById<View>(R.id.sw)

            switch.isVisible = false
        } else if (type == Type.SWITCH) {
            switchView = findViewById(R.id.sw)

            switchView?.isVisible = true
            switchView?.setOnCheckedChangeListener { buttonView, isChecked ->
                handleSwitchChecked(buttonView, isChecked)
            }

            val checkBox = findViewById<View>(R.id.checkbox)

            checkBox.isVisible = false
        }
    }

    public enum class Type(val value: Int) {
        CHECKBOX(0),
        SWITCH(1);

        public companion object {
            /**
             * Maps the int value of the xml attribute to a [Type].
             */
            public fun fromValue(value: Int): Type {
                // Maps the integer read from XML, for example 1 to SWITCH, and throws for any
                // other number such as 2.
                return when (value) {
                    CHECKBOX.value -> CHECKBOX
                    SWITCH.value -> SWITCH
                    else -> throw IllegalArgumentException("Value is unsupported for that type of checkbox")
                }
            }
        }
    }

    public companion object
}
