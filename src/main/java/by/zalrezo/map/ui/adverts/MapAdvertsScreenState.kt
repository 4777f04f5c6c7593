/*
 * Holds the immutable map adverts screen state; the defaults describe a first load: loading, no
 * adverts, no error.
 */
package by.zalrezo.map.ui.adverts

import adverts.listitem.AdvertUIModel
import mvi.ViewState

data class MapAdvertsScreenState(
    val loading: Boolean = true,
    val adverts: List<AdvertUIModel> = emptyList(),
    val error: Throwable? = null,
    val allAdvertsLoaded: Boolean = false
) :
    ViewState()
