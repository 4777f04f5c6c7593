/*
 * Shows an optional search bar and a radio-button group for a list of checkable values in an Epoxy
 * list. Selections and search text go out through the listener. Values are tied to radio buttons
 * by title, so the checked state changes only when the owner calls selectValue or replaces the
 * list.
 */
package by.zalrezo.re.ui.adapter

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSearchBar
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.re.ui.widget.bottomsheet.RadioButton
import by.zalrezo.resources.R
import com.airbnb.epoxy.EpoxyController
import icons.IconDefaults
import compose.radiobutton.ZalrezoExtendedRadioButtonGroup
import app.theme2.ZalrezoColor
import androidx.compose.ui.res.stringResource
import app.theme.tokens.ZalrezoTheme
import app.icons.NewIcon

class RadioButtonsController(
    private val listener: RadioButtonsListener,
    private val isShowSearch: Boolean,
    private val searchPlaceholder: String?,
) : EpoxyController() {

    /**
     * Holds the last search text so that a model rebuild redraws the bar with it. Null shows an
     * empty bar.
     */
    private var query: String? = null

    var values = mutableListOf<CheckedValue<*>>()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (isShowSearch) {
            zalrezoComposableInterop(id = "search") {
                ZalrezoSearchBar(
                    query = query ?: "",
                    hint = searchPlaceholder ?: stringResource(R.string.bottom_sheet_search),
                    modifier = Modifier,
                    onSearch = {
                        query = it
                        listener.onSearchQueryChanged(query)
                    }
                )
            }
        }

        // With an empty list, only the search bar is built, and only when it is enabled.
        if (values.isNotEmpty()) {
            zalrezoComposableInterop(id = "radio_buttons_group") {
                // Radio buttons carry only display data. A value with hasNewIcon gets the new icon
                // tinted with the theme's green accent, and other values get neither.
                val items = values.map { value ->
                    RadioButton(
                        label = value.title,
                        icon = if (value.hasNewIcon) {
                            IconDefaults.NewIcon
                        } else {
                            null
                        },
                        iconColor = if (value.hasNewIcon) {
                            ZalrezoColor(ZalrezoTheme.colors.icon.accent.green.base)
                        } else {
                            null
                        },
                        singleLine = true,
                    )
                }

                ZalrezoExtendedRadioButtonGroup(
                    items = items,
                    selectedItem = items.find { radioButton ->
                        radioButton.label == values.find { it.isChecked }?.title
                    },
                    enabled = true,
                    content = { radioButton ->
                        Text(text = radioButton.label)
                    },
                    onSelected = { radioButton ->
                        values.find {
                            it.title == radioButton.label
                        }?.let {
                            listener.onValueSelected(it)
                        }
                    },
                )
            }
        }
    }

    /**
     * Updates values visually
     */
    fun selectValue(checkedValue: CheckedValue<*>) {
        // The current choice is unchecked first, so the old and new selections are not both shown
        // as checked.
        val selectedValue = values.find { it.isChecked }
        selectedValue?.let { values.replaceElement(it, it.withChecked(false)) }
        values.replaceElement(checkedValue, checkedValue.withChecked(true))
        requestModelBuild()
    }

    interface RadioButtonsListener {
        fun onValueSelected(checkedValue: CheckedValue<*>)
        fun onSearchQueryChanged(searchQuery: String?)
    }
}
