/*
 * Declares injection for the VAS screens: three activities and a bottom sheet dialog. It also
 * exposes a FeatureProvider under the name analytics and a ViewModelProvider.Factory, which
 * callers read from the component. Factory.create builds it from VasFeatureDependencies, its only
 * input.
 */
package app.vas.di

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import by.zalrezo.vas.ui.VasActivity
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixBottomSheetDialog
import by.zalrezo.vas.ui.screen.raltavio.RaltaVioActivity
import by.zalrezo.vas.ui.wallet.WalletActivity

abstract class VasFeatureComponent {

    abstract fun injectVasActivity(vasActivity: VasActivity)
    abstract fun injectPeldaRixBottomSheet(peldaRixBottomSheetDialog: PeldaRixBottomSheetDialog)
    abstract fun injectRaltaVioActivity(raltaVioActivity: RaltaVioActivity)
    abstract fun injectWalletActivity(walletActivity: WalletActivity)

    abstract val analytics: FeatureProvider
    abstract val viewModelFactory: ViewModelProvider.Factory

    interface Factory {
        fun create(vasFeatureDependencies: VasFeatureDependencies): VasFeatureComponent
    }
}
