/*
 * Dagger component for the advert-view screens, built only through its Factory from an
 * AdViewDependencies object. It merges those upstream bindings with AdViewModule's providers. Each
 * inject method fills the @Inject fields of one activity or fragment, and the screen must call it
 * before using those fields.
 */
package adview.injection

import by.zalrezo.adview.VinBottomSheetFragment
import by.zalrezo.adview.VinPaymentFragment
import by.zalrezo.adview.ui.AdViewFragment
import by.zalrezo.adview.ui.BookingCancellationFragment
import by.zalrezo.adview.ui.zenvevel.ZenvevelActivity
import dagger.Component
import s9.ModalDialogBottomSheetFragment

@Component(dependencies = [AdViewDependencies::class], modules = [AdViewModule::class])
interface AdViewComponent {
    fun injectZenvevel(avFragment: ZenvevelActivity)
    fun injectAdView(avFragment: AdViewFragment)
    fun injectModalDialog(modalDialogBottomSheetFragment: ModalDialogBottomSheetFragment)
    fun injectBookingCancellation(bookingCancellationFragment: BookingCancellationFragment)
    fun injectVinPayment(vinPaymentFragment: VinPaymentFragment)
    fun injectVinBottomSheet(vinFragment: VinBottomSheetFragment)

    @Component.Factory
    interface Factory {
        fun create(avFeatureDependencies: AdViewDependencies): AdViewComponent
    }
}
