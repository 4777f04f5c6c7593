/*
 * Renders the address picker as a lazy vertical list and turns each item into one of three rows by
 * its type: a clickable address card, a centered "nothing found" text, or the error block. The
 * caller owns selection state. selectedAddress is only read to decide where the check mark goes,
 * and a tap hands the tapped address back through onDeliveryAddressSelected. onRetryClick is
 * passed through unchanged to the error block. Every row uses animateItem, so the list animates
 * rows appearing, vanishing or moving.
 */
package delivery.addresspicker.ui

import app.navigation.MyOrdersNavigator.AddressTarget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import icons.IconHolderB
import model.DeliveryAddressPickerItem
import ui.typography.emphasized

@Composable
fun DeliveryAddressPickerListContent(
    items: List<DeliveryAddressPickerItem>,
    selectedAddress: AddressTarget?,
    onDeliveryAddressSelected: (AddressTarget) -> Unit,
    onRetryClick: () -> Unit
) {
    // Fills all space its parent offers, so the error row can stretch to the list's full width.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The when covers Address, Empty and Error; any item of another type draws nothing.
        items(items) { item ->
            when (item) {
                is DeliveryAddressPickerItem.Address -> {
                    // Each card is always enabled; a tap reports the item's AddressTarget rather
                    // than an index.
                    ZalrezoCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateItem(),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        enabled = true,
                        onClick = { onDeliveryAddressSelected(item.address) }
                    ) {
                        // SpaceBetween puts the name at the start and the check icon, when shown,
                        // at the far end.
                        ZalrezoTextNew(
                            text = item.address.name,
                            style = ZalrezoTheme.typography.body.emphasized()
                        )
                        // Check mark for the currently selected address
                        if (selectedAddress?.name == item.address.name) {
                            // The match compares only names, so two addresses with the same name
                            // would both show the mark.
                            ZalrezoIcon(
                                icon = BasicIcons.Check,
                                tint = ZalrezoTheme.colors.icon.accent.green.base
                            )
                        }
                    }
                }

                is DeliveryAddressPickerItem.Empty -> {
                    // Full-width centered text shown in place of cards when there is nothing to
                    // list.
                    ZalrezoTextNew(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .animateItem(),
                        text = stringResource(R.string.filter_nothing_found),
                        style = ZalrezoTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                }

                is DeliveryAddressPickerItem.Error -> {
                    // fillParentMaxWidth stretches the error block to the list viewport's width.
                    DeliveryAddressPickerErrorItem(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .animateItem(),
                        onRetryClick = onRetryClick
                    )
                }
            }
        }
    }
}
