package app.checkbox

import by.zalrezo.compose.designsystem.widgets.checkbox.internal.CheckBoxColorToken

/**
 * One option of a checkbox group: [id] identifies it among the options, [label] is the text beside
 * the box. [isActive] false draws it disabled, [isError] frames the box in red until it is toggled.
 */
data class CheckBoxItem(
    val id: String,
    val label: String,
    val isSelect: Boolean,
    val colorSchemeToken: CheckBoxColorToken = CheckBoxColorToken.PRIMARY,
    val isActive: Boolean = true,
    val isError: Boolean = false,
)
