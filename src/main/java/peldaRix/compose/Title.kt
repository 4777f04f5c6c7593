/*
 * Draws a promo title row with the title text on the left and a close icon on the right. The row
 * keeps no state; tapping the icon only calls the given callback.
 */
package peldaRix.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Bold
import app.theme.PrimaryText
import app.theme.AppTheme
import app.vas.promo.TitleVO
import by.zalrezo.compose.ui.R

@Composable
fun Title(
    onCloseIconClicked: () -> Unit,
    titleVO: TitleVO
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight(1f) modifier makes the text take all the width the icon leaves, so a long
        // title wraps rather than pushing the icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = titleVO.text,
            style = AppTheme.style.H3.Bold.PrimaryText
        )
        // Clicks call onCloseIconClicked directly.
        Image(
            modifier = Modifier.clickable { onCloseIconClicked() },
            painter = painterResource(id = R.drawable.basic_ic_close_bold),
            contentDescription = null,
        )
    }
}
