/*
 * Shows an advert-not-found screen. It is a two-column lazy grid whose first cell is a full-width
 * header with a title and description, followed by similar adverts, with a full-width button
 * pinned below the grid. AdViewPlaceholder builds a mixed list from the view state: a plain marker
 * object, then the ListingAdvertItem entries. It also reports the similar adverts as viewed on
 * ON_CREATE. AdNotFoundView lays out the grid and button, and populateGrid picks each cell's span
 * and content by the element's type.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.resources.R

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import adview.model.ListingAdvertItem

@Composable
fun AdViewPlaceholder(
  data: AdViewVM.ViewState.Placeholder,
  onItemClick: (AnalyticsAdvert?) -> Unit,
  onFavoriteClick: (AnalyticsAdvert?) -> Unit,
  onFindOnZalrezoClick: () -> Unit,
  onSimilarAdvertsViewed: () -> Unit
) {
  // Typed Any? so the header marker and the adverts share one list, and populateGrid tells them
  // apart with a type check. The list is rebuilt on every recomposition.
  val listItems = ArrayList<Any?>()
  // The first cell is the full-width "not found" header, followed by the adverts
  listItems.add(Object())
  // When similarAds is null, the list holds only the marker, so the grid shows just the header.
  // With three adverts the grid has four cells.
  data.similarAds?.let { listItems.addAll(it) }
  // Runs when the lifecycle owner reaches ON_CREATE, and calls onSimilarAdvertsViewed only when at
  // least one similar advert is in the grid.
  LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
    if (!data.similarAds.isNullOrEmpty()) {
      onSimilarAdvertsViewed()
    }
  }
  AdNotFoundView(
      title = data.title,
      subtitle = data.description,
      listItems = listItems.toList(),
      onItemClick = onItemClick,
      onFavoriteClick = onFavoriteClick,
      onFindOnZalrezoClick = onFindOnZalrezoClick
  )
}

@Composable
fun AdNotFoundView(
  title: String?,
  subtitle: String?,
  listItems: List<Any?>,
  onItemClick: (AnalyticsAdvert?) -> Unit,
  onFavoriteClick: (AnalyticsAdvert?) -> Unit,
  onFindOnZalrezoClick: () -> Unit
) {
  Column(
      modifier =
          Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.weight(1f),
        contentPadding = PaddingValues(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp), content = {
          populateGrid(listItems, onItemClick, onFavoriteClick, title, subtitle)
        }
    )
    ZalrezoButtonNewWithText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.up_go_to_main),
        onClick = {
          onFindOnZalrezoClick.invoke()
        }
    )
  }
}

fun LazyGridScope.populateGrid(
  list: List<Any?>,
  onItemClick: (AnalyticsAdvert?) -> Unit,
  onFavoriteClick: (AnalyticsAdvert?) -> Unit,
  title: String?,
  subtitle: String?
) {
  items(
      count = list.size,
      span = { index ->
          GridItemSpan(if (list[index] is ListingAdvertItem) 1 else maxLineSpan)
      }
  ) { index ->
    val item = list[index]
    if (item is ListingAdvertItem) {
      AdItemVertical(
          item = item,
          onItemClick = onItemClick,
          onFavoriteClick = onFavoriteClick
      )
    } else {
      // The title and text come from the parameters, not from the item, so every non-advert
      // element renders the same header.
      AdNotFoundPlaceholder(
          title = title,
          text = subtitle
      )
    }
  }
}
