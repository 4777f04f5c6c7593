package bridedor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import booking.filter.state.PopularCity
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Shows a heading and a two-column grid of popular city cards. Tapping a card reports the city's
 * id, not its grid index, through onPopularCityClick, which does nothing by default.
 */
@Composable
internal fun BrideDorView(
    data: List<PopularCity>,
    onPopularCityClick: (Int) -> Unit = {},
) {
    val popularCities = remember(data) { data }

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The 20dp top padding separates the heading from whatever sits above this column.
        ZalrezoTextNew(
            modifier = Modifier.padding(top = 20.dp),
            style = KufarTheme.typography.heading.subheading2,
            text = stringResource(R.string.booking_base_filters_popular_routes)
        )

        // Columns sit 16dp apart and rows 8dp apart, and the same 8dp also separates the grid from
        // the heading.
        val horizontalGridSpacing = Dp(16f)
        val verticalGridSpacing = Dp(8f)

        // Fixed(2) fills cities row by row, so five cities give three rows, with the fifth card
        // alone in the last row.
        LazyVerticalGrid(
            modifier = Modifier.padding(top = verticalGridSpacing),
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(horizontalGridSpacing),
            verticalArrangement = Arrangement.spacedBy(verticalGridSpacing),
        ) {
            // Each item is keyed by the city id, so ids must be unique within data, because
            // Compose lazy layouts reject duplicate keys.
            items(
                count = popularCities.size,
                key = { index -> popularCities[index].id }
            ) { index ->
                val popularCity = popularCities[index]
                // The outer card and the icon card inside it both call onPopularCityClick with the
                // same id.
                ZalrezoCard(
                    contentPadding = PaddingValues(0.dp),
                    horizontalArrangement = Arrangement.Start,
                    clickable = true,
                    onClick = { onPopularCityClick(popularCity.id) },
                ) {
                    // A 40dp tile with 8dp padding on every side leaves a 24dp area for the image.
                    ZalrezoCard(
                        modifier = Modifier.size(40.dp),
                        contentPadding = PaddingValues(8.dp),
                        shape = KufarTheme.shapes.shapeSecondaryRoundedCorner,
                        color = KufarTheme.colors.widget.surface.muted,
                        onClick = { onPopularCityClick(popularCity.id) },
                        clickable = true,
                    ) {
                        // The fallback and error slots draw the same placeholder, taken from the
                        // city's own icon.
                        ZalrezoAsyncImageNew(
                            url = popularCity.image,
                            fallback = {
                                PopularCityPlaceholder(
                                    icon = popularCity.zalrezoIcon
                                )
                            },
                            error = {
                                PopularCityPlaceholder(
                                    icon = popularCity.zalrezoIcon
                                )
                            },
                        )
                    }

                    // The city name sits 12dp to the right of the icon tile.
                    ZalrezoTextNew(
                        modifier = Modifier.padding(start = 12.dp),
                        style = emphasized(KufarTheme.typography.body1),
                        text = popularCity.name
                    )
                }
            }
        }
    }
}

@Composable
private fun PopularCityPlaceholder(
    icon: ImageVector?,
) {
    // With no icon nothing is drawn, so the icon tile stays empty.
    if (icon == null) return
    // The icon is drawn with the theme's fixed icon color.
    ZalrezoImageNew(
        color = KufarTheme.colors.icon.base.fixed,
        imageVector = icon,
    )
}
