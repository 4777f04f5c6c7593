package by.zalrezo.gallery.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.helpers.extensions.firstVisibleItemIndex
import by.zalrezo.compose.helpers.extensions.lastVisibleItemIndex
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

/**
 * Composable-обертка для горизонтального списка миниатюр.
 *
 * Отображает LazyRow с миниатюрами, поддержка выбора изображения.
 * Автоматически скроллит к выбранному изображению при изменении индекса.
 */
@Composable
fun SmallGalleryImages(
    modifier: Modifier = Modifier,
    models: List<Any>,
    selected: Int,
    onSelect: (Int) -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    // Состояние ленты миниатюр, инициализируем выбранным изображением
    val lazyListState = rememberLazyListState(selected)
    // Автоматический скролл к выбранному изображению
    LaunchedEffect(selected) {
        // последний отображаемый элемент
        val lastVisible = lazyListState.lastVisibleItemIndex()
        // первый отображаемый элемент
        val firstVisible = lazyListState.firstVisibleItemIndex()
        // если выбранный элемент уже отображается, то ничего не делаем
        if (firstVisible <= selected && selected <= lastVisible) return@LaunchedEffect
        // выбираем элемент, который будет отображаться в начале списка
        val theFirstVisible = if (selected == lastVisible + 1) {
            // выбран элемент сразу справа от видимых: сдвигаем ленту на один элемент
            firstVisible + 1
        } else selected
        // скроллим ленту к выбранному элементу
        lazyListState.scrollToItem(theFirstVisible)
    }
    // Создаём горизонтальный список с миниатюрами
    LazyRow(
        modifier,
        lazyListState,
        contentPadding,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Контент строки
        itemsIndexed(models) { index, model ->
            SmallImage(model, isSelected = index == selected, onClick = { onSelect(index) })
        }
    }
}

/**
 * One thumbnail tile. The border is the only thing that changes with isSelected: primary theme
 * colour when selected, secondary colour otherwise, at the same 2 dp width so the tile does not
 * change size.
 */
@Composable
fun SmallImage(uri: Any, isSelected: Boolean, onClick: () -> Unit) {
    // The card is a fixed 40 dp square with zero content padding, so the image fills the whole
    // tile up to the border.
    ZalrezoCard(
        modifier = Modifier.size(40.dp),
        borderColor = if (isSelected) ZalrezoTheme.colors.background.specialTableContainer else ZalrezoColor.secondaryColor.color,
        borderWidth = 2.dp,
        contentPadding = PaddingValues(0.dp),
        shape = ZalrezoTheme.shapes.small,
        enabled = true,
        onClick = onClick,
    ) {
        // Crop fills the square without letter-boxing; an 18 dp placeholder is shown both while
        // loading and on error, so a failed load still leaves a tappable tile.
        ZalrezoAsyncImage(
            model = uri,
            modifier = Modifier.fillMaxSize(),
            placeholder = SmallGalleryImagesComposables.spacerLeadContent,
            error = SmallGalleryImagesComposables.spacerTrailContent,
            contentScale = ContentScale.Crop,
        )
    }
}
