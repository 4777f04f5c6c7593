/*
 * Holds one composable lambda that shows the pagination loading indicator as a lazy list item,
 * kept in a singleton object.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import by.zalrezo.newdesign.myads.ui.ads.compose.component.PaginationLoading

@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object AdvertsListComposableSingletons {
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = { PaginationLoading() }
}
