/*
 * Extension functions that wrap an action entry or a text-classification entry in a menu component
 * and append it to an ItemListBuilder.
 */
package menu

import android.view.textclassifier.TextClassification
import androidx.annotation.DrawableRes
import textmenu.ActionItem
import textmenu.ItemClickEvent
import textmenu.TextItem

fun ItemListBuilder.addActionItem(
    key: Any,
    label: String,
    @DrawableRes leadingIcon: Int = 0,
    onClick: (ItemClickEvent) -> Unit
) {
    addComponent(
        ActionItem(
            key,
            label,
            leadingIcon,
            onClick
        )
    )
}

/**
 * Appends without filtering; filters run only when build is called.
 */
fun ItemListBuilder.addTextItem(key: Any, textClassification: TextClassification, index: Int) {
    addComponent(TextItem(key, textClassification, index))
}
