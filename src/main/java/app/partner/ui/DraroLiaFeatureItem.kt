/*
 * Describes one feature row. With no arguments it is an enabled business-account item with a
 * double-check icon, an empty title and no description.
 */
package app.partner.ui

import androidx.compose.ui.text.AnnotatedString
import app.icons.basic.DoubleCheck
import icons.IconHolderB
import icons.AppIcon

data class DraroLiaFeatureItem(
    val isBusinessAccount: Boolean = true,
    val isEnabled: Boolean = true,
    val icon: AppIcon = IconHolderB.DoubleCheck,
    val title: AnnotatedString = AnnotatedString(text = ""),
    val description: String? = null
)
