/*
 * Renders a sorting menu as a panel with rounded top corners: a title row with a close icon, then
 * one full-width clickable row per option. It holds no state. Taps on a row pass that option's
 * action to onSortingClicked, and taps on the icon call onCloseIconClicked, so the caller decides
 * what a selection or a close does.
 */
package myads.sorting.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.theme.Medium
import app.theme.PrimaryText
import app.theme.AppTheme

import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.newdesign.myads.ui.sorting.SortingAction
import by.zalrezo.newdesign.myads.ui.sorting.SortingOption
import by.zalrezo.resources.R.string

@Composable
fun SortingScreen(listMenu: List<SortingOption>, onSortingClicked: (SortingAction) -> Unit,onCloseIconClicked :() ->Unit) {
    // Only the top two corners are rounded (12.dp), and the 8.dp vertical padding wraps the title
    // and all rows together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.color.background,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is always drawn first, so an empty listMenu still shows a panel with the title
        // and close icon.
        Title(onCloseIconClicked)
        // Rows follow the list's order, and duplicate options become separate rows with the same
        // action.
        listMenu.forEach { option ->
            SortingItem(option = option, onSortingClicked)
        }
    }
}

@Composable
fun Title(onCloseIconClicked : () -> Unit) {

    // The weighted title text takes all remaining width, which pushes the close icon to the
    // trailing edge.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = string.myads_sorting),
            fontWeight = FontWeight.Medium,
            style = AppTheme.style.H3.Medium.PrimaryText
        )
        // The clickable modifier sits on the image itself, so the tap target is only as large as
        // the icon.
        Image(
            painter = painterResource(id = drawable.basic_ic_close_bold),
            contentDescription = null,
            modifier = Modifier.clickable {
                onCloseIconClicked()
            }
        )
    }
}

@Composable
fun SortingItem(option: SortingOption, onSortingClick: (SortingAction) -> Unit) {

    // The minimum height of 56.dp keeps short labels tall enough to tap, and the whole full-width
    // box is the tap target, not just the text.
    Box(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .clickable {
                // The callback receives the option's action rather than the option, so callers
                // never see the display name.
                onSortingClick(option.action)
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // option.name is used as a string resource id, so it must be an Int resource rather than
        // literal text.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = option.name),
            color = AppTheme.color.primaryText,
            style = AppTheme.style.B1
        )
    }

}
