package operatoritems

import android.view.ViewGroup
import android.widget.ImageView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.payments.limits.backend.MobileOperator
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide

/**
 * One mobile operator of the SMS payment: the operator's logo, clickable, built in code like the
 * logos of the older operator screen (100 dp high, padded, filling its grid cell).
 */
abstract class OperatorItemModel : EpoxyModel<ImageView>() {

    @EpoxyAttribute
    var operator: MobileOperator? = null

    /**
     * Set through the generated listener(...) setter. Named apart from it so that, inside a
     * controller's `OperatorItemModel_().apply { listener(listener) }`, `listener` still means the
     * controller's listener and not this model's own (unset) one.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: Listener? = null

    override fun buildView(parent: ViewGroup): ImageView = ImageView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Android.dpToPxInt(100))
        val padding = Android.dpToPxInt(5)
        setPadding(padding, padding, padding, padding)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    override fun bind(view: ImageView) {
        super.bind(view)
        val item = operator
        Glide.with(view).load(item?.logo).into(view)
        view.contentDescription = item?.name
        view.setOnClickListener { item?.let { clickListener?.onMobileOperatorClicked(it) } }
    }

    override fun unbind(view: ImageView) {
        super.unbind(view)
        view.setOnClickListener(null)
    }

    interface Listener {
        fun onMobileOperatorClicked(operator: MobileOperator)
    }
}
