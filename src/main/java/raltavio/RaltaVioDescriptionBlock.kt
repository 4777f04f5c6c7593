package raltavio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import by.zalrezo.resources.R

/**
 * The smart bump screen's description block between the switcher and the Kuf block: the chart
 * picture, full width with the 16dp/24dp insets of the neighbouring blocks. The switcher block
 * above already states the description text, so the picture is decorative.
 */
@Composable
fun raltaVioDescriptionBlock() {
    Image(
        painter = painterResource(R.drawable.vas_raltavio_chart),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentScale = ContentScale.FillWidth,
    )
}
