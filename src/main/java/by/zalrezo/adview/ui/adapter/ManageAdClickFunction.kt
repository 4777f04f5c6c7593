package by.zalrezo.adview.ui.adapter

/** Bound reference to the listener's onManageClick. */
internal class ManageAdClickFunction(private val listener: AVEpoxyController.AdViewListener) : Function0<Unit> {

    override fun invoke() = listener.onManageClick()
}
