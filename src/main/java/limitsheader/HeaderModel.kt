package limitsheader

import android.view.View
import by.zalrezo.vas.limits.R
import com.airbnb.epoxy.EpoxyModel

/**
 * The header above the limit packages (view_limit_package_disclaimer): the disclaimer text and
 * the "more about limits" link, whose click goes to onInfoClickListener.
 */
class HeaderModel : EpoxyModel<View>() {

    private var onInfoClickListener: (() -> Unit)? = null

    fun onInfoClickListener(listener: (() -> Unit)?): HeaderModel {
        onInfoClickListener = listener
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.view_limit_package_disclaimer

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<View>(R.id.more_limits_info).setOnClickListener { onInfoClickListener?.invoke() }
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.more_limits_info).setOnClickListener(null)
        super.unbind(view)
    }
}
