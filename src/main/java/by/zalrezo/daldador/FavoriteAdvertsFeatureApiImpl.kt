/*
 * Exposes the favorite-adverts screen through the mediator API by building a new
 * FavoriteAdvertsFragment on each call.
 */
package by.zalrezo.daldador

import androidx.fragment.app.Fragment

import by.zalrezo.daldador.ui.FavoriteAdvertsFragment
import by.zalrezo.re.mediator.api.FavoriteAdvertsFeatureApi

class FavoriteAdvertsFeatureApiImpl : FavoriteAdvertsFeatureApi {
    override fun favoritesAdvertsFragment(): Fragment = FavoriteAdvertsFragment.newInstance()
}
