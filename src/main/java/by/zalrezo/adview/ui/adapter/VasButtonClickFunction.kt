package by.zalrezo.adview.ui.adapter

/** Bound reference to the listener's onPromoteClick. */
internal class VasButtonClickFunction(private val listener: AVEpoxyController.AdViewListener) : Function0<Unit> {

    override fun invoke() = listener.onPromoteClick()
}
