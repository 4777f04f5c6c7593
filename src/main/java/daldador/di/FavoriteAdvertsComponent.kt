/*
 * Dagger component in FavoriteAdvertsScope, built through its factory from a
 * FavoriteAdvertsDependencies instance. It injects members into the favourites fragment and the
 * error dialog.
 */
package daldador.di

import by.zalrezo.daldador.ui.ErrorDialogFragment
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment
import dagger.Component

@Component(dependencies = [FavoriteAdvertsDependencies::class])
@FavoriteAdvertsScope
abstract class FavoriteAdvertsComponent {

    abstract fun injectFragment(favoriteAdvertsFragment: FavoriteAdvertsFragment)

    abstract fun injectErrorBottomSheet(errorBottomSheetDialog: ErrorDialogFragment)

    @Component.Factory
    interface FavoriteAdvertsComponentFactory {
        fun create(favoriteAdvertsFeatureDependencies: FavoriteAdvertsDependencies): FavoriteAdvertsComponent
    }
}
