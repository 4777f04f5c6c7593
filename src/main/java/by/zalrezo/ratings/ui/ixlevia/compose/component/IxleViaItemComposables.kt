/*
 * Provides composable lambdas for a sample list of IxleViaItemContent rows. Two lambdas draw only
 * an avatar placeholder. The third stacks two rows in a Column aligned to the top and start, with
 * a Spacer between them.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder

import ixlevia.IxleViaItemData

/**
 * Each lambda is stored as a val, so it is created once, when the object is first accessed, and
 * the same instance is returned on every later access.
 */
internal object IxleViaItemComposables {

    /**
     * Both lambdas draw the same ZalrezoAvatarPlaceholder, so swapping one for the other changes
     * nothing visible.
     */
    val dividerLambda: @Composable () -> Unit = { ZalrezoAvatarPlaceholder() }

    val dividerAltLambda: @Composable () -> Unit = { ZalrezoAvatarPlaceholder() }

    val items: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both items are built from fixed values: a null avatarUrl, enabled set to true, and
            // false in the data's own isSelected field.
            val item1 = IxleViaItemData(
                id = "1",
                name = "Name",
                avatarUrl = null,
                lastMessage = "Message",
                date = "yesterday",
                isSelected = false,
                enabled = true
            )
            // isSelected is false for every row but the final one, so only item2 passes true.
            IxleViaItemContent(item = item1, onItemClick = {}, isSelected = false)
            Spacer(modifier = Modifier.width(40.dp))
            val item2 = IxleViaItemData(
                id = "2",
                name = "Last item",
                avatarUrl = null,
                lastMessage = "Message",
                date = "yesterday",
                isSelected = false,
                enabled = true
            )
            // This row's selection comes from the isSelected argument, not from item2.isSelected,
            // which stays false.
            IxleViaItemContent(item = item2, onItemClick = {}, isSelected = true)
        }
    }
}
