package adview.models

import adview.model.Link
import by.zalrezo.adview.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Row of a credit offer: a button with the link's label and the link's description under it.
 * CreditLinkModel is its Epoxy model; CreditLinkModel2 is the holder.
 */
abstract class CreditLinkModelBase : EpoxyModelWithHolder<CreditLinkModel2>() {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: CreditLinkListener

    // Compared only as present or absent, as the generated CreditLinkModel does.
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var creditLink: Link.CreditLink

    override fun getDefaultLayout(): Int = R.layout.adview_credit_link_holder_item

    override fun bind(holder: CreditLinkModel2) {
        super.bind(holder)
        holder.bind(creditLink, listener)
    }

    interface CreditLinkListener {
        fun onCreditLinkClicked(creditLink: Link.CreditLink)
    }
}
